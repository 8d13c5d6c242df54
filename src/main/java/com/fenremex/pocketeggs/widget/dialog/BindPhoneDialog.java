/*
 * Shows a centered dialog where the user enters a phone number and a verification code, and hands
 * each one to an OnBindPhoneListener. onCreate sets the layout and window size, then initView
 * binds the views. Clicks on the hourglass view come back to onClick, which passes the typed phone
 * number to onHourCode. The bind button's handler passes the typed code to onBindPhone. Each path
 * does nothing when no listener was given, and stops with a toast when its field is empty.
 */
package com.fenremex.pocketeggs.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.utils.LogUtils;
import com.fenremex.pocketeggs.utils.SPUtil;
import com.fenremex.pocketeggs.utils.ToastUtil;
import com.fenremex.pocketeggs.widget.HourglassView;
import com.fenremex.pocketeggs.widget.textview.SuperTextView;

public class BindPhoneDialog extends Dialog implements View.OnClickListener {

    HourglassView get_code;
    EditText phone_et;
    EditText code_et;
    private TextView title_tv;
    SuperTextView bind_phone_btn;

    private int resId;
    private String content, title;
    private ImageView colseIv;
    private TextView mSum_btn;
    private Context mContext;
    /**
     * Receives every callback. When it is null, both buttons ignore taps without checking the
     * fields.
     */
    private OnBindPhoneListener listener;

    public BindPhoneDialog(Context context) {
        super(context);
        mContext = context;
    }

    public BindPhoneDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        mContext = context;
        this.content = content;
    }

    public BindPhoneDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public BindPhoneDialog(Context context, int themeResId, OnBindPhoneListener listener) {
        super(context, themeResId);
        mContext = context;
        this.listener = listener;
    }

    public BindPhoneDialog(Context context, int themeResId, int resId, OnBindPhoneListener listener) {
        super(context, themeResId);
        mContext = context;
        this.listener = listener;
        this.resId = resId;
    }

    protected BindPhoneDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    /**
     * Overloads Dialog.setTitle rather than overriding it, so a String argument lands here, stores
     * the text and returns the dialog for chaining. initView reads it only once, during onCreate,
     * so a call made after the dialog is first created changes nothing.
     */
    public BindPhoneDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        // Taps outside the window leave it open. Whether the back key cancels depends on the
        // cancelable flag, which only the protected constructor sets.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        initView();

    }

    private void initView() {
        get_code = findViewById(R.id.get_code);
        phone_et = findViewById(R.id.phone_et);
        code_et = findViewById(R.id.vcode_et);
        title_tv = findViewById(R.id.title_bind_phone_tv);
        bind_phone_btn = findViewById(R.id.bind_phone_btn);
        get_code.OnAttch(phone_et);
        get_code.setOnclick(this);
        bind_phone_btn.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                if (null != listener) {
                    // An empty code shows a toast and returns, so onBindPhone never receives an
                    // empty string.
                    if (TextUtils.isEmpty(code_et.getText().toString())) {
                        ToastUtil.showShort("验证码不能为空");
                        return;
                    }
                    listener.onBindPhone(code_et.getText().toString());
                }
            }
        });
        // No stored user_phone means a first binding and the bind title. Otherwise the rebind
        // title is used and the stored number appears as the phone field's hint. The hint is not
        // text: getText still returns an empty string until the user types.
        if (TextUtils.isEmpty(SPUtil.getSharedStringData("user_phone"))) {
            title_tv.setText(mContext.getResources().getText(R.string.title_bind_phone));
        } else {
            title_tv.setText(mContext.getResources().getText(R.string.title_resbind_phone));
            phone_et.setHint(SPUtil.getSharedStringData("user_phone"));
        }
        // A title given through setTitle replaces either.
        if (title != null) {
            title_tv.setText(title);
        }

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.good_submit_btn:
                if (null != listener) {
                    listener.onClick(this, 0);
                }
                break;
            case R.id.get_code:
                if (null != listener) {
                    // An untouched field showing the stored number as its hint is still empty
                    // here, so the toast appears and nothing is logged or sent.
                    if (TextUtils.isEmpty(phone_et.getText().toString())) {
                        ToastUtil.showShort("手机号码不能为空");
                        return;
                    }
                    LogUtils.v("phone_et.getText().toString() : " + phone_et.getText().toString());
                    // onHourCode receives the phone number, not a verification code.
                    listener.onHourCode(phone_et.getText().toString());
                }
                break;
        }
    }

    public interface OnBindPhoneListener {
        void onClick(Dialog dialog, int actionResult);

        void onHourCode(String phone);

        void onBindPhone(String code);
    }
}
