/*
 * Shows a full-width tip dialog pinned to the top of the screen, with a close icon and a submit
 * button. Both controls report onClick(this, 0) to the OnCloseListener, so the listener cannot
 * tell them apart and decides whether to dismiss. With no listener, taps do nothing. initView
 * registers this dialog as their click listener, and the @OnClick methods give the same result
 * when GoodsSendTipDialog_ViewBinding is attached.
 */
package com.fenremex.pocketeggs.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.fenremex.pocketeggs.R;

public class GoodsSendTipDialog extends Dialog implements View.OnClickListener {

    private int resId = R.layout.dialog_goods_send_tip;
    private String content, title;
    private ImageView colseIv;
    private TextView mSum_btn;
    private Context mContext;
    private OnCloseListener listener;

    public GoodsSendTipDialog(Context context) {
        super(context);
        mContext = context;
    }

    public GoodsSendTipDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        mContext = context;
        this.content = content;
    }

    /**
     * setContentView(resId) uses this value; the other constructors keep dialog_goods_send_tip.
     * The layout must contain goods_close_iv and good_submit_btn, because initView binds both.
     */
    public GoodsSendTipDialog(Context context, int themeResId, int resId, OnCloseListener listener) {
        super(context, themeResId);
        mContext = context;
        this.listener = listener;
        this.resId = resId;
    }

    protected GoodsSendTipDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    public GoodsSendTipDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(resId);
        // Outside taps do not close it, so besides any back-key cancel, the user leaves through
        // the two controls.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        initView();

    }

    /**
     * Reached through the binding class, not through initView. If that binding is created after
     * onCreate, its listeners replace the ones initView set on the same views.
     */
    @OnClick(R.id.goods_close_iv)
    void submitClose() {
        if (null != listener) {
            listener.onClick(this, 0);
        }
    }

    @OnClick(R.id.good_submit_btn)
    void submit() {
        if (null != listener) {
            listener.onClick(this, 0);
        }
    }

    private void initView() {
        colseIv = findViewById(R.id.goods_close_iv);
        mSum_btn = findViewById(R.id.good_submit_btn);
        mSum_btn.setOnClickListener(this);
        colseIv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both cases send action 0. The switch only checks that the click came from one of the two
        // views.
        switch (view.getId()){
            case R.id.good_submit_btn:
                if (null != listener) {
                    listener.onClick(this, 0);
                }
                break;
            case R.id.goods_close_iv:
                if (null != listener) {
                    listener.onClick(this, 0);
                }
                break;
        }
    }


    /**
     * Single callback, where actionResult is 0 for both controls of this dialog.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, int actionResult);
    }
}
