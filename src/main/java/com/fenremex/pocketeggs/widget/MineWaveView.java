/*
 * Draws two translucent white sine waves filling the bottom of the view and, after startAnim,
 * shifts their phase continuously. The animator sweeps mPhase through one full period every 3 s
 * and redraws on each step; onDraw reads mPhase for both waves. Detaching cancels the animator and
 * clears the field, so a later startAnim can start a new one.
 */
package com.fenremex.pocketeggs.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Background of the "mine" header: two translucent sine waves along the bottom edge that drift
 * sideways once startAnim is called. The animation stops when the view leaves the window.
 */
public class MineWaveView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private ValueAnimator mAnimator;
    private float mPhase;

    public MineWaveView(Context context) {
        this(context, null);
    }

    public MineWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void startAnim() {
        // Repeated calls keep the single running animator.
        if (mAnimator != null) {
            return;
        }
        // One full period, so jumping from 2π back to 0 on each repeat leaves the wave unchanged.
        mAnimator = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI));
        mAnimator.setDuration(3000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mPhase = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // There is nothing to draw before layout, and w is a divisor in drawWave.
        if (w == 0 || h == 0) {
            return;
        }
        drawWave(canvas, w, h, mPhase, Color.argb(90, 255, 255, 255));
        drawWave(canvas, w, h, mPhase + (float) Math.PI / 2, Color.argb(60, 255, 255, 255));
    }

    private void drawWave(Canvas canvas, int w, int h, float phase, int color) {
        // For h = 200 this gives base 170 and amplitude 12, so the curve runs between 158 and 182.
        float amplitude = h * 0.06f;
        float base = h * 0.85f;
        mPath.reset();
        mPath.moveTo(0, h);
        // Samples every 8 px, and x / w spans exactly one sine period across the width. The path
        // starts and ends on the bottom edge, so the filled shape is the area under the curve.
        for (int x = 0; x <= w; x += 8) {
            mPath.lineTo(x, base + amplitude * (float) Math.sin(2 * Math.PI * x / w + phase));
        }
        mPath.lineTo(w, h);
        mPath.close();
        mPaint.setColor(color);
        canvas.drawPath(mPath, mPaint);
    }
}
