package com.fenremex.pocketeggs.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * "Get code" button. A tap hands the click on; when the attached phone field is not empty the
 * code counts as sent and the button counts 60 s down ("Ns") before it can send again.
 */
public class HourglassView extends AppCompatTextView {

    private static final long COUNT_DOWN_MS = 60_000;

    private EditText mPhoneEt;
    private OnClickListener mListener;
    private CountDownTimer mTimer;
    private CharSequence mIdleText;

    public HourglassView(Context context) {
        this(context, null);
    }

    public HourglassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnClickListener(v -> onTap());
    }

    /**
     * The field whose text decides whether a tap sends a code.
     */
    public void OnAttch(EditText phoneEt) {
        mPhoneEt = phoneEt;
    }

    public void setOnclick(OnClickListener listener) {
        mListener = listener;
    }

    private void onTap() {
        if (mTimer != null) {
            return;
        }
        if (mListener != null) {
            mListener.onClick(this);
        }
        if (mPhoneEt != null && !TextUtils.isEmpty(mPhoneEt.getText())) {
            startCountDown();
        }
    }

    private void startCountDown() {
        mIdleText = getText();
        setEnabled(false);
        mTimer = new CountDownTimer(COUNT_DOWN_MS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                mTimer = null;
                setText(mIdleText);
                setEnabled(true);
            }
        };
        mTimer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
