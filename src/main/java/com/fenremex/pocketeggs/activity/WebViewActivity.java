/*
 * Shows one web page in a DSBridge web view under a pull-to-refresh layout, and the toolbar title
 * follows the page title. initView reads the address from the "url" extra that newInstance sets
 * and configures the view. It then calls autoRefresh, which fires the refresh listener, so the
 * first load and every later pull both go through loadUrl.
 */
package com.fenremex.pocketeggs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.base.BaseActivity;
import com.fenremex.pocketeggs.utils.JsApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import wendu.dsbridge.DWebView;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mDWebView)
    DWebView mDWebView;
    @BindView(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;

    public static void newInstance(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        final String url = getIntent().getStringExtra("url");
        mDWebView.getSettings().setJavaScriptEnabled(true);
        // Registers JsApi with a null namespace, so page scripts can call its methods through the
        // bridge once JavaScript is enabled on the line above.
        mDWebView.addJavascriptObject(new JsApi(), null);
        mDWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Progress reaching 100 also stops the refresh indicator, so whichever of the two
                // signals comes first closes it.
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
                if (!TextUtils.isEmpty(title)) {
                    toolbarTitleTv.setText(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    mRefreshLayout.finishRefresh();
                }
            }
        });
        // Loads the address from the intent rather than the url parameter of onPageFinished, so a
        // refresh returns to the starting page even after the user follows links inside the view.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> mDWebView.loadUrl(url));
        mRefreshLayout.setEnableLoadMore(false);
        // Fires the listener above, which does the first load; without this call the view stays
        // empty until the user pulls.
        mRefreshLayout.autoRefresh();
    }
}
