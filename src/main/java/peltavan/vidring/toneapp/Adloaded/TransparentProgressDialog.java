package peltavan.vidring.toneapp.Adloaded;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.ybq.android.spinkit.sprite.Sprite;
import com.github.ybq.android.spinkit.style.Wave;

import peltavan.vidring.toneapp.R;

/**
 * A non-cancelable dialog with a white "Showing Ads" label above an indeterminate spinner,
 * centered horizontally by the window gravity. The constructor builds the whole layout in code on
 * a LinearLayout.
 */
public class TransparentProgressDialog extends Dialog {

    private ImageView imageView;
    private TextView textView;

    public TransparentProgressDialog(Activity context, int resourceIdOfImage) {
        super(context, R.style.TransparentProgressDialog);
        // Reads the current window attributes and writes them back, so only the gravity changes.
        WindowManager.LayoutParams lpWindow = getWindow().getAttributes();
        lpWindow.gravity = Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(lpWindow);

        setTitle(null);
        // Not cancelable, so back and outside taps cannot close it. The caller must dismiss it in
        // code.
        setCancelable(false);
        setOnCancelListener(null);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Full width and content height. The same params object is reused for the label and for
        // the root layout added below.
        LinearLayout.LayoutParams attribLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        textView = new TextView(context);
        textView.setText("Showing Ads");
        textView.setTextColor(Color.WHITE);
        layout.addView(textView, attribLayout);

        ProgressBar progressBar= new ProgressBar(context);
        // Wave is a SpinKit sprite. Used as the indeterminate drawable, it replaces the platform
        // spinner's default animation.
        Sprite drawable = new Wave();
        progressBar.setIndeterminateDrawable(drawable);
        layout.addView(progressBar);
        // addContentView attaches the layout without calling setContentView, so it sits in the
        // dialog's content area as built.
        addContentView(layout, attribLayout);
    }

    public void show() {
        super.show();
    }
}
