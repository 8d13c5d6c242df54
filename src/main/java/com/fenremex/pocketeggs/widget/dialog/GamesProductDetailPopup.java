/*
 * Shows a bottom popup whose DWebView loads html_url, with a SmartRefreshLayout pull-to-refresh
 * driving each load. initView enables JavaScript, registers a JsApi object and posts message 1 to
 * the handler with a 100 ms delay. The handler then runs showUrl, which installs the web clients
 * and the refresh listener and calls autoRefresh, so the first load comes from that refresh.
 * onDismiss drops pending messages and destroys the web view.
 */
package com.fenremex.pocketeggs.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.adapter.SimpleImageAdapter;
import com.fenremex.pocketeggs.utils.JsApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import wendu.dsbridge.DWebView;

public class GamesProductDetailPopup extends Dialog implements DialogInterface.OnDismissListener {

    RecyclerView recyclerView;
    Toolbar mToolbar;
    TextView toolbarTitleTv;
    SmartRefreshLayout mRefreshLayout;
    private SimpleImageAdapter commonAdapter;
    DWebView mDWebView;
    private ArrayList<String> data;
    /**
     * Stays empty unless the three-argument constructor supplies a URL. The one-argument
     * constructor also leaves mContext null.
     */
    private String html_url = "";
    /**
     * Bound to the looper of the thread that constructs the popup. Only what == 1 triggers
     * showUrl; other messages are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (1 == msg.what) {
                showUrl();
            }
        }
    };

    private Context mContext;

    public GamesProductDetailPopup(@NonNull Context context) {
        super(context);
    }

    public GamesProductDetailPopup(Context context, int themeResId, String html_url) {
        super(context, themeResId);
        mContext = context;
        this.html_url = html_url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detailwebview);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();

        //设置弹窗在底部
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        initView();

        // Makes this object the dismiss listener. A Dialog keeps only one, so this replaces any
        // dismiss listener a caller set before the dialog was created.
        setOnDismissListener(this);

    }

    public void initView() {
        mDWebView = findViewById(R.id.mDWebView);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mToolbar = findViewById(R.id.toolbar);
        mToolbar.setVisibility(View.GONE);
        WebSettings setting = mDWebView.getSettings();
        setting.setJavaScriptEnabled(true);
        // Registered before any page loads, because loading starts only after the delayed message.
        mDWebView.addJavascriptObject(new JsApi(), null);
        handler.sendEmptyMessageDelayed(1, 100);
    }

    /**
     * 加载Url
     */
    public void showUrl() {
        mDWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mRefreshLayout.finishRefresh();
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                return super.shouldOverrideKeyEvent(view, event);
            }

        });
        mDWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Either this or onPageFinished can end the refresh animation, whichever fires
                // first.
                if (newProgress == 100) {
                    mRefreshLayout.finishRefresh();
                }
            }
        });
        // Each pull reloads the same html_url. There is nothing to page through, so load-more is
        // switched off below.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
                    mDWebView.loadUrl(html_url);
                }
        );
        //禁止加载更多
        mRefreshLayout.setEnableLoadMore(false);
        // Starts a refresh programmatically. This runs the listener above and so performs the
        // first load.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (handler != null) {
            // A null token removes every pending message, so showUrl cannot run if the popup
            // closes within the 100 ms delay.
            handler.removeCallbacksAndMessages(null);
        }
        if (mDWebView!=null){
            // onCreate runs only once per Dialog, so showing this same instance again would not
            // rebuild the web view. Create a new popup instead.
            mDWebView.destroy();
        }
    }
}
