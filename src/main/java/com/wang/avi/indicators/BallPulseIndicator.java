/*
 * Runs three endless scale animations that start 120 ms apart, keeps each one's latest value in
 * scales and requests a redraw on every frame. draw then places three equal circles around the
 * center and scales each one by its entry.
 */
package com.wang.avi.indicators;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.wang.avi.Indicator;

import java.util.ArrayList;

/**
 * Three circles in a row that shrink and grow in turn; scales holds the current scale of each circle.
 */
public class BallPulseIndicator extends Indicator {
    private float[] scales = { 1, 1, 1 };

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        int[] delays = {120, 240, 360};
        for (int i = 0; i < 3; i++) {
            final int index = i;
            // Each cycle shrinks from full size to 0.3 and back over 750 ms. A repeat count of -1
            // is ValueAnimator.INFINITE.
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, (float) 0.3, 1);
            scaleAnim.setDuration(750);
            scaleAnim.setRepeatCount(-1);
            scaleAnim.setStartDelay(delays[i]);
            addUpdateListener(scaleAnim, new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scales[index] = (Float) animation.getAnimatedValue();
                    postInvalidate();
                }
            });
            animators.add(scaleAnim);
        }
        return animators;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // The radius leaves room for three diameters plus two 4-pixel gaps. Example: for 100 by
        // 60, radius = (60 - 8) / 6 ≈ 8.67, and the centers fall at about 28.67, 50 and 71.33.
        float radius = (Math.min(getWidth(), getHeight()) - 8.0f) / 6.0f;
        float cy = (float) (getHeight() / 2);
        float cx = ((float) (getWidth() / 2)) - ((radius * 2.0f) + 4.0f);
        for (int i = 0; i < 3; i++) {
            // save and restore keep one circle's translate and scale from carrying over to the
            // next circle.
            canvas.save();
            canvas.translate((((float) i) * radius * 2.0f) + cx + (((float) i) * 4.0f), cy);
            canvas.scale(this.scales[i], this.scales[i]);
            canvas.drawCircle(0.0f, 0.0f, radius, paint);
            canvas.restore();
        }
    }
}
