/*
 * Shows a centered, full-width dialog with one invitation-code field and a submit button. initView
 * binds the button's SuperTextView handler. That handler shows a toast when the field is empty and
 * otherwise passes the text to OnListener.onSendCode. The dialog never dismisses itself after a
 * send, so the listener decides when to close it; a tap outside cancels it.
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
import com.fenremex.pocketeggs.utils.ToastUtil;
import com.fenremex.pocketeggs.widget.HourglassView;
import com.fenremex.pocketeggs.widget.textview.SuperTextView;

public class InvitationCodeDialog extends Dialog implements View.OnClickListener {

    private int resId;
    private String content, title;
    private ImageView colseIv;
    private TextView mSum_btn, title_tv;
    private Context mContext;
    private OnListener mOnListener;
    HourglassView get_code;
    EditText invivation_code;
    SuperTextView sumbtn_ok;

    public InvitationCodeDialog(Context context) {
        super(context);
        mContext = context;
    }

    public InvitationCodeDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        mContext = context;
        this.content = content;
    }

    public InvitationCodeDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    /**
     * The listener may be null. The submit handler then accepts non-empty input and does nothing
     * with it.
     */
    public InvitationCodeDialog(Context context, int themeResId, OnListener sendCodeLisener) {
        super(context, themeResId);
        mContext = context;
        mOnListener = sendCodeLisener;
    }

    public InvitationCodeDialog(Context context, int themeResId, int resId, OnListener sendCodeLisener) {
        super(context, themeResId);
        mContext = context;
        this.resId = resId;
        mOnListener = sendCodeLisener;
    }

    public InvitationCodeDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_code);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        initView();

    }

    private void initView() {
        invivation_code = findViewById(R.id.invivation_code);
        // The submit view is bound as a SuperTextView so that its own click listener type can be
        // used below.
        sumbtn_ok = findViewById(R.id.sumbit_btn);
        sumbtn_ok.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                // Only a zero-length entry is rejected. TextUtils.isEmpty does not trim, so a code
                // of two spaces, "  ", reaches onSendCode unchanged.
                if (TextUtils.isEmpty(invivation_code.getText().toString()))
                    ToastUtil.showShort("请填写邀请码.");
                else {
                    if (null != mOnListener) {
                        mOnListener.onSendCode(invivation_code.getText().toString());
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Single callback, which receives the typed code exactly as entered.
     */
    public interface OnListener {

        void onSendCode(String code);
    }
}
