/*
 * ImageView that renders its normal content into an offscreen bitmap. It then erases the pixels
 * outside a rounded rectangle and draws the result, which gives the image rounded corners. The
 * mask bitmap is built on the first draw and cached in a field for all later draws.
 */
package peltavan.vidring.toneapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

public class VideoRing_Bgroundconer extends ImageView {

    private Paint paint;
    private Paint maskPaint;

    private float dimension;
    private Bitmap bitmap;

    private static final float DIMENSION_VALUE=40.0F;


    /**
     * The mask starts fully opaque, then the rounded rectangle is cleared with a 190 px corner
     * radius. Only the four corner regions stay opaque, and those are the parts erased from the
     * image in draw.
     */
    private Bitmap createMask(int width, int height) {
        Bitmap bitmaps = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8);
        Canvas canvas = new Canvas(bitmaps);
        Paint paints= new Paint(Paint.ANTI_ALIAS_FLAG);
        paints.setColor(Color.WHITE);
        canvas.drawRect(0, 0, width, height, paints);
        paints.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        RectF rect = new RectF(0, 0, width, height);
        canvas.drawRoundRect(rect, 190, 190, paints);
        return bitmaps;
    }


    public VideoRing_Bgroundconer(Context context, AttributeSet attrs) {
        super(context, attrs);
        neededinit(context, attrs, 0);
    }

    private void neededinit(Context context, AttributeSet attrs, int defStyle) {
        dimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DIMENSION_VALUE, context.getResources().getDisplayMetrics());

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // CLEAR mode wipes destination pixels wherever the mask is opaque, so drawing the mask
        // removes just the corners.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Makes sure draw runs even when the view would otherwise be treated as having nothing to
        // paint.
        setWillNotDraw(false);

    }

    public VideoRing_Bgroundconer(Context context) {
        super(context);
        neededinit(context, null, 0);
    }

    @Override
    public void draw(Canvas canvas) {
        // A full-size ARGB bitmap is allocated on every draw so the clear step cannot touch the
        // real canvas.
        Bitmap offscreenBitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas offscreenCanvas = new Canvas(offscreenBitmap);
        super.draw(offscreenCanvas);
        // Built only once, at the size of the first canvas drawn. Later draws reuse it.
        if (bitmap == null) {
            bitmap = createMask(canvas.getWidth(), canvas.getHeight());
        }
        offscreenCanvas.drawBitmap(bitmap, 0f, 0f, maskPaint);
        canvas.drawBitmap(offscreenBitmap, 0f, 0f, paint);

    }

    public VideoRing_Bgroundconer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        neededinit(context, attrs, defStyleAttr);
    }

}
