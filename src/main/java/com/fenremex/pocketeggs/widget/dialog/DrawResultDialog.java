/*
 * Shows a full-screen result dialog after a draw. onCreate makes the window fill the screen.
 * initView starts the background Lottie animation, fills the product picture and name from the
 * DrawResultInfo, and makes the submit button dismiss the dialog. Only the constructor taking a
 * DrawResultInfo supplies that info; with the others, the product views keep what the layout
 * defines. dismiss is overridden so the AnimationView is stopped through quit whenever the dialog
 * closes.
 */
package com.fenremex.pocketeggs.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.entity.DrawResultInfo;
import com.fenremex.pocketeggs.utils.AnimationView;

import java.util.ArrayList;

public class DrawResultDialog extends Dialog implements View.OnClickListener {
    ArrayList<AnimationView.AnimData> datas;
    AnimationView mLottieView;
    DrawResultInfo drawResultInfo;
    LottieAnimationView lottieAnimationView;
    private int resId;
    private String content;
    private Context mContext;
    Animation animation;
    private ImageView productIv;
    private TextView winning_goods_tv;
    private TextView title_tv;
    private TextView mSum_btn;
    private OnDrawListener listener;
    MediaPlayer mPlayerResultDialog;


    public DrawResultDialog(Context context) {
        super(context);
        mContext = context;
    }

    public DrawResultDialog(Context context, int themeResId, int resId, OnDrawListener listener) {
        super(context, themeResId);
        mContext = context;
        this.listener = listener;
        this.resId = resId;
    }

    public DrawResultDialog(Context context, int themeResId, OnDrawListener listener) {
        super(context, themeResId);
        mContext = context;
        this.listener = listener;
    }

    public DrawResultDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        mContext = context;
        this.content = content;
    }

    public DrawResultDialog(Context context, int themeResId, ArrayList<AnimationView.AnimData> data,
                            DrawResultInfo drawResultInfo) {
        super(context, themeResId);
        mContext = context;
        this.datas = data;
        this.drawResultInfo = drawResultInfo;
    }

    protected DrawResultDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    AnimationDrawable animationDrawable = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_result_lottie);
        // Outside taps do not close the dialog. Apart from the back key when the dialog is
        // cancelable, only the submit button closes it.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // MATCH_PARENT in both directions lets the layout and its animations cover the whole
        // screen.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        initView();

    }

    @Override
    public void dismiss() {
        // The window is dismissed first, then the animation view is stopped. The null check covers
        // dismiss being called before onCreate has bound mLottieView.
        super.dismiss();
        if (null != mLottieView){
            mLottieView.quit();
        }

    }

    private void initView() {
        mLottieView = findViewById(R.id.mLottieView);
        mSum_btn = findViewById(R.id.sumbit_btn);
        productIv = findViewById(R.id.draw_product_iv);
        winning_goods_tv = findViewById(R.id.winning_goods_tv);
        lottieAnimationView = findViewById(R.id.bgmLottieview);
        // The animation starts as soon as the content is built, before the product data is filled
        // in.
        lottieAnimationView.playAnimation();
        if (null != drawResultInfo) {
            // getProduct() must return a non-null product whenever drawResultInfo is set, because
            // both lines dereference it. Glide loads the picture asynchronously into productIv.
            Glide.with(mContext).load(drawResultInfo.getProduct().getPic()).into(productIv);
            winning_goods_tv.setText(drawResultInfo.getProduct().getName());
        }
        mSum_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // This is the only handled id, and nothing follows the case, so it has no break.
            case R.id.sumbit_btn:
                dismiss();
        }
    }


    /**
     * Declares no callbacks, so this dialog cannot call the listener passed to its constructors.
     */
    public interface OnDrawListener {
    }

}
