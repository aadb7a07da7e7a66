// Stand-in for the SpinKit library, which no registry serves here: five bars whose heights rise and fall one after another.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class Wave extends Sprite {
    private static final int BARS = 5;
    private static final long PERIOD = 1200;

    public Wave() {
        paint.setColor(Color.WHITE);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float barWidth = b.width() / (BARS * 2f - 1);
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < BARS; i++) {
            double phase = 2 * Math.PI * ((now + i * PERIOD / 10) % PERIOD) / PERIOD;
            float scale = 0.4f + 0.6f * (float) (0.5 + 0.5 * Math.sin(phase));
            float half = b.height() * scale / 2;
            float left = b.left + i * 2 * barWidth;
            canvas.drawRect(left, b.exactCenterY() - half, left + barWidth, b.exactCenterY() + half, paint);
        }
        // Redraws every frame with no way to stop, unlike SpinKit, whose sprites animate only
        // between start() and stop().
        invalidateSelf();
    }
}
