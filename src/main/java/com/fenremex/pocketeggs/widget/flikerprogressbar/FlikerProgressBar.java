/*
 * Draws a pill-shaped border, a fill whose length follows mProgress, a sweeping light over the
 * fill while the animator runs, and the whole percent in the middle. setProgress clamps the value
 * and starts the light while neither flag is set. finishLoad sets both flags and stops the light,
 * and only reset clears the flags again. After finishLoad, setProgress still moves the bar but no
 * longer lights it. After a detach, the next setProgress starts a new light.
 */
package com.fenremex.pocketeggs.widget.flikerprogressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Rounded progress bar (0 to 100) whose filled part carries a moving light band while it loads.
 * finishLoad stops it; reset returns it to 0 and ready. The progress may be read from any thread.
 */
public class FlikerProgressBar extends View {

    private static final float MAX_PROGRESS = 100f;

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    private volatile float mProgress;
    private volatile boolean mStop;
    private boolean mFinish;
    private float mLightOffset;
    private ValueAnimator mFlikerAnimator;

    public FlikerProgressBar(Context context) {
        this(context, null);
    }

    public FlikerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(density);
        mBorderPaint.setColor(Color.rgb(255, 140, 0));
        mFillPaint.setColor(Color.rgb(255, 140, 0));
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(12 * density);
    }

    public float getProgress() {
        return mProgress;
    }

    public void setProgress(float progress) {
        // Clamps to 0..100: 130 becomes 100 and -5 becomes 0.
        mProgress = Math.max(0, Math.min(MAX_PROGRESS, progress));
        if (!mStop && !mFinish) {
            startFliker();
        }
        invalidate();
    }

    public boolean isStop() {
        return mStop;
    }

    /**
     * Ends the load: the light stops and the bar stays as it is until reset.
     */
    public void finishLoad() {
        mFinish = true;
        mStop = true;
        stopFliker();
        invalidate();
    }

    public void reset() {
        // Reset does not restart the light; the next setProgress does.
        stopFliker();
        mProgress = 0;
        mFinish = false;
        mStop = false;
        invalidate();
    }

    private void startFliker() {
        // Keeps one animator however often setProgress is called.
        if (mFlikerAnimator != null) {
            return;
        }
        // mLightOffset goes from 0 to 1 each second. It is the share of the filled length at which
        // the light is centred.
        mFlikerAnimator = ValueAnimator.ofFloat(0f, 1f);
        mFlikerAnimator.setDuration(1000);
        mFlikerAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mFlikerAnimator.setInterpolator(new LinearInterpolator());
        mFlikerAnimator.addUpdateListener(animation -> {
            mLightOffset = (float) animation.getAnimatedValue();
            invalidate();
        });
        mFlikerAnimator.start();
    }

    private void stopFliker() {
        if (mFlikerAnimator != null) {
            mFlikerAnimator.cancel();
            mFlikerAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopFliker();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the stroke width, so the border stroke stays inside the view's bounds.
        float inset = mBorderPaint.getStrokeWidth() / 2;
        float w = getWidth();
        float h = getHeight();
        float radius = h / 2;
        mRect.set(inset, inset, w - inset, h - inset);
        canvas.drawRoundRect(mRect, radius, radius, mBorderPaint);

        // For width 200 and a 2 px stroke, the inset is 1 and the track 198, so progress 50 gives
        // filled = 99.
        float filled = (w - 2 * inset) * mProgress / MAX_PROGRESS;
        if (filled > 0) {
            mRect.set(inset, inset, inset + filled, h - inset);
            canvas.drawRoundRect(mRect, radius, radius, mFillPaint);
            if (mFlikerAnimator != null) {
                // The light's centre moves from the fill's left edge to its end. The gradient runs
                // transparent, about 60 % white, then transparent, over 2h on each side, and CLAMP
                // keeps everything beyond it transparent.
                float center = inset + filled * mLightOffset;
                float band = h * 2;
                mLightPaint.setShader(new LinearGradient(center - band, 0, center + band, 0,
                        new int[]{0x00FFFFFF, 0x99FFFFFF, 0x00FFFFFF}, null, Shader.TileMode.CLAMP));
                // Drawn with the fill's rect, so the light keeps the fill's rounded shape.
                canvas.drawRoundRect(mRect, radius, radius, mLightPaint);
            }
        }
        // Centres the text vertically: with ascent -20 and descent 5, the baseline is h/2 + 7.5.
        float baseline = h / 2 - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        // The cast truncates, so 99.9 shows as 99%.
        canvas.drawText((int) mProgress + "%", w / 2, baseline, mTextPaint);
    }
}
