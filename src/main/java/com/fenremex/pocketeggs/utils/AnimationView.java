/*
 * mNextFrame shows frame mIndex, advances the index and reposts itself every FRAME_MS while
 * mRunning holds. start posts it once and does nothing while already running. quit clears the flag
 * and removes any queued post, and detaching from the window calls quit. setData swaps the frames
 * and resets to the first frame.
 */
package com.fenremex.pocketeggs.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Frame animation: shows the drawables of setData one after another, looping, from start until
 * quit.
 */
public class AnimationView extends AppCompatImageView {

    private static final long FRAME_MS = 40;

    private final List<AnimData> mFrames = new ArrayList<>();
    private int mIndex;
    private boolean mRunning;

    private final Runnable mNextFrame = new Runnable() {
        @Override
        public void run() {
            if (!mRunning || mFrames.isEmpty()) {
                return;
            }
            setImageResource(mFrames.get(mIndex).resId);
            // The index wraps around; with 3 frames it runs 0, 1, 2, 0, 1 and so on.
            mIndex = (mIndex + 1) % mFrames.size();
            postDelayed(this, FRAME_MS);
        }
    };

    public AnimationView(Context context) {
        this(context, null);
    }

    public AnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
    }

    /**
     * The frames are copied into this view's own list, so later changes to the caller's list do
     * not touch the animation, and null means no frames.
     */
    public void setData(List<AnimData> frames) {
        mFrames.clear();
        if (frames != null) {
            mFrames.addAll(frames);
        }
        mIndex = 0;
    }

    public void start() {
        if (mRunning) {
            return;
        }
        mRunning = true;
        post(mNextFrame);
    }

    public void quit() {
        mRunning = false;
        // Removing the queued runnable means no frame appears after quit, even one already posted.
        removeCallbacks(mNextFrame);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        quit();
    }

    /**
     * One frame: a drawable resource id.
     */
    public static class AnimData {
        public int resId;
    }
}
