/*
 * Shows a full-width prompt pinned to the bottom of the screen, asking whether to recharge when
 * the account balance is too low. The constructor used decides the message: the boolean
 * constructor with true shows a short prompt, while the others show a longer one with title
 * highlighted inside an HTML font tag. onCreate sets the layout and window size, then initView
 * fills in the text and connects the cancel and submit buttons to onClick, which reports confirm 0
 * or 1 to the OnCloseListener.
 */
package com.fenremex.pocketeggs.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenremex.pocketeggs.R;

public class RechargeMannagerDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private String title;
    private String content;
    private OnCloseListener listener;
    LinearLayout canclebtnLr;
    LinearLayout sumbtnLr;
    private TextView title_tv;
    /**
     * Stays false for every constructor except the boolean one. With the context-only
     * constructors, title also stays null, and string concatenation then inserts the text "null"
     * into the message.
     */
    private boolean isRecharge = false;
    public RechargeMannagerDialog(Context context) {
        super(context);
        mContext = context;
    }

    public RechargeMannagerDialog(Context context, int themeResId, String title, OnCloseListener listener) {
        super(context, themeResId);
        mContext = context;
        this.title = title;
        this.listener = listener;
    }

    public RechargeMannagerDialog(Context context, int themeResId, boolean isRecharge, OnCloseListener listener) {
        super(context, themeResId);
        mContext = context;
        this.isRecharge = isRecharge;
        this.listener = listener;
    }

    protected RechargeMannagerDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recharge_dialog_layout);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        initView();
    }

    private void initView() {
        canclebtnLr = findViewById(R.id.cancle_btn);
        sumbtnLr = findViewById(R.id.sumbit_btn);
        title_tv = findViewById(R.id.tip_title);
        if(isRecharge){
            title_tv.setText(Html.fromHtml("账户余额不足,是否充值"));
        }else {
            // title is pasted into the markup unescaped, so any HTML it contains is interpreted by
            // Html.fromHtml.
            title_tv.setText(Html.fromHtml("账户余额不足以支付商品运费，是否充值<font color='#ff6864'>"+ title+"</font>扭蛋用于支付运费？<br>"));
        }
        sumbtnLr.setOnClickListener(this);
        canclebtnLr.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Neither button closes the dialog; the listener receives it and decides. With no
        // listener, both buttons do nothing.
        switch (v.getId()) {
            case R.id.cancle_btn:
                if (listener != null) {
                    listener.onClick(this, 0);
                }
                break;
            case R.id.sumbit_btn:
                if (listener != null) {
                    listener.onClick(this, 1);
                }
                break;
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, int confirm);
    }
}
