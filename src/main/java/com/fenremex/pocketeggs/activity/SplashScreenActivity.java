/*
 * Shows a three-second countdown splash that the user can skip by tapping the timer text. Both the
 * timer's onFinish and the tap call goToMain. goToMain opens MainActivity when a session token is
 * stored and LoginActivity otherwise, then closes the splash. onDestroy cancels the timer and
 * clears pending handler messages, so no navigation fires after the screen is gone.
 */
package com.fenremex.pocketeggs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.fenremex.pocketeggs.MainActivity;
import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.base.BaseActivity;
import com.fenremex.pocketeggs.utils.SPUtil;

public class SplashScreenActivity extends BaseActivity {

    private MyCountDownTimer mCountDownTimer;
    @BindView(R.id.timer_tv)
    TextView timerTv;
    String sessionToken = "";
    private boolean isFinish = false;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView(Bundle bundle) {
        // set status bar

        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        // Runs for 3000 ms with a tick every 1000 ms; onTick updates the label and onFinish
        // navigates.
        mCountDownTimer = new MyCountDownTimer(3000, 1000);
        mCountDownTimer.start();
    }

    @OnClick(R.id.timer_tv)
    public void onViewClicked() {
        // Cancelling first keeps the timer's onFinish from calling goToMain a second time after a
        // skip.
        if (mCountDownTimer!=null)
        mCountDownTimer.cancel();
        goToMain();
    }

    public void goToMain() {
        // Reads the saved token and writes the same value back under the same key, leaving it
        // unchanged.
        sessionToken = SPUtil.getSharedStringData("sessionToken");
        //设置SessionToken
        SPUtil.setSharedStringData("sessionToken", sessionToken);
        // A non-empty token means a saved session, so the main screen opens; an empty token leads
        // to login.
        if (!TextUtils.isEmpty(sessionToken)){
            startActivity(new Intent(_mActivity, MainActivity.class));
        }else {
            startActivity(new Intent(_mActivity, LoginActivity.class));
        }
        // Closes the splash after the next screen is started, so back does not return to it.
        onBackPressed();

    }

    /**
     * Follows the same token check and routing as goToMain when a message is delivered.
     */
    private Handler mHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            sessionToken = SPUtil.getSharedStringData("sessionToken");
            //设置SessionToken
            SPUtil.setSharedStringData("sessionToken", sessionToken);
            if (!TextUtils.isEmpty(sessionToken)){
                startActivity(new Intent(_mActivity, MainActivity.class));
            }else {
                startActivity(new Intent(_mActivity, LoginActivity.class));
            }
            onBackPressed();
        }
    };
    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so onTick and onFinish cannot touch views or navigate after destruction.
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();

        if (mHandler != null) {
            // Passing null removes every pending callback and message on this handler.
            mHandler.removeCallbacksAndMessages(null);
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_splash_screen;
    }

    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Sets the label to "0s" before navigating, since no tick shows zero.
            cancel();
            timerTv.setText("0s 跳过");
            goToMain();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            try {
                // Integer division truncates, so 2400 ms left shows "2s"; a failure while setting
                // the text is only printed.
                timerTv.setText(millisUntilFinished / 1000 + "s 跳过");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


}
