/*
 * Plays a frame-by-frame animation over the full screen. initView sizes the AnimationView to the
 * screen's width and height, gives it one frame per drawable and starts it. Frames are found by
 * name at run time, numbered 170 to 210 inclusive, which gives 41 frames in order.
 */
package com.fenremex.pocketeggs.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.base.BaseActivity;
import com.fenremex.pocketeggs.utils.AnimationView;
import com.fenremex.pocketeggs.utils.DisplayUtil;

import java.util.ArrayList;

public class LottieActivity extends BaseActivity {
    @BindView(R.id.mLottieView)
    AnimationView mLottieView;

    @Override
    public void initView(Bundle savedInstanceState) {
        int height = DisplayUtil.getScreenHeight(_mActivity);
        int width = DisplayUtil.getScreenWidth(_mActivity);
        // The cast holds only if the view's parent in activity_lottie is a FrameLayout; otherwise
        // it throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLottieView.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        mLottieView.setData(getAnimationData());
        mLottieView.start();
    }

    private ArrayList<AnimationView.AnimData> getAnimationData() {
        ArrayList<AnimationView.AnimData> animDatas = new ArrayList<>();
        for (int i = 170; i <= 210; ++i) {
            // For example, i = 170 looks up the drawable named "tc__00170"; getIdentifier returns
            // 0 when no drawable has that name, and the frame then keeps 0.
            int resId = _mActivity.getResources().getIdentifier("tc__00" + i, "drawable", _mActivity.getPackageName());
            AnimationView.AnimData data = new AnimationView.AnimData();
            data.resId = resId;
            animDatas.add(data);
        }
        return animDatas;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_lottie;
    }
}
