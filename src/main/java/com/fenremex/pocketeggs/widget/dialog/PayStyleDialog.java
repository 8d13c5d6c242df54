/*
 * Shows a full-width sheet pinned to the bottom of the screen, where the user picks one of two
 * payment styles and then confirms or cancels. onCreate sets the layout and window size and then
 * calls initView, which finds the views and routes clicks on both rows and both checkboxes to this
 * dialog's onClick. Row and checkbox clicks go through mPayStyle, which records the choice and
 * leaves exactly one box checked. Submit and cancel report to the OnCloseListener given at
 * construction. Views exist only after onCreate, so mPayStyle must not run before the dialog is
 * created.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.utils.Utils;

public class PayStyleDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    /**
     * Holds the chosen style: 1 for the wx row and 2 for the ali row. It starts at 1, so
     * submitting without touching a row reports 1.
     */
    private int mPayStyle = 1;
    private String title;
    private String content;
    /**
     * The listener is null for the context-only and cancel-listener constructors; the submit and
     * cancel buttons then do nothing.
     */
    private OnCloseListener listener;
    LinearLayout canclebtnLr;
    LinearLayout sumbtnLr;
    private TextView title_tv;
    CheckBox checkboxWxDefault;
    CheckBox checkboxAliDefault;
    RelativeLayout  checkWxRl;
    RelativeLayout  checkAliRl;

    public PayStyleDialog(Context context) {
        super(context);
        mContext = context;
    }

    public PayStyleDialog(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        mContext = context;
        this.listener = listener;
    }

    public PayStyleDialog(Context context, int themeResId, String title, OnCloseListener listener) {
        super(context, themeResId);
        mContext = context;
        this.title = title;
        this.listener = listener;
    }


    protected PayStyleDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_dialog_layout);
        setCanceledOnTouchOutside(true);

        // Pins the window to the bottom edge and stretches it to full width, while its height
        // follows the content.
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
        checkboxWxDefault = findViewById(R.id.checkbox_wx_default);
        checkboxAliDefault = findViewById(R.id.checkbox_ali_default);
        checkWxRl = findViewById(R.id.checkbox_wx_rl);
        checkAliRl = findViewById(R.id.checkbox_ali_rl);
        title_tv = findViewById(R.id.rechage_money_tv);
        // A given title must be a decimal integer string, or parseInt throws here when the dialog
        // is first shown. Only the constructor that takes a title sets it; without one the line
        // stays empty.
        if (title != null) {
            title_tv.setText(Html.fromHtml("充值<font color='#ff6864'>"+ Utils.rechargeMoney(Integer.parseInt(title))+"</font>元用于支付商品运费？<br>"));
        }


        // Rows and their checkboxes share this handler, so a tap anywhere on a row selects that
        // style.
        sumbtnLr.setOnClickListener(this);
        canclebtnLr.setOnClickListener(this);
        checkWxRl.setOnClickListener(this);
        checkAliRl.setOnClickListener(this);
        checkboxAliDefault.setOnClickListener(this);
        checkboxWxDefault.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // No branch dismisses the dialog; the listener gets the Dialog and must close it itself.
        switch (v.getId()) {
            case R.id.checkbox_wx_rl:
            case R.id.checkbox_wx_default:
                mPayStyle(1);
                break;
            case R.id.checkbox_ali_rl:
            case R.id.checkbox_ali_default:
                mPayStyle(2);
                break;
            case R.id.cancle_btn:
                if (listener != null) {
                    listener.onClick(this, 0,0);
                }
                break;
            case R.id.sumbit_btn:
                if (listener != null) {
                    listener.onClick(this, 1,mPayStyle);
                }
                break;
        }

    }

    /**
     * Clears both boxes and then checks one, so exactly one box is checked afterwards, and any
     * type other than 1 selects ali. A CheckBox toggles itself before its click listener runs, so
     * tapping a box that is already checked first unchecks it, and this call checks it again.
     */
    void mPayStyle(int type){
        mPayStyle = type;
        checkboxAliDefault.setChecked(false);
        checkboxWxDefault.setChecked(false);
        if(type==1){
            checkboxWxDefault.setChecked(true);
        }else {
            checkboxAliDefault.setChecked(true);
        }
    }

    /**
     * confirm is 1 for submit and 0 for cancel; type carries mPayStyle on submit and is always 0
     * on cancel.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, int confirm,int type);
    }
}
