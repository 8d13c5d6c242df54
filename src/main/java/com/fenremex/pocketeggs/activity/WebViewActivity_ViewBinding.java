/*
 * Finds the three views WebViewActivity uses by their ids and stores them in its fields, then
 * clears those fields on unbind. The one-argument constructor searches the activity's whole decor
 * view. Each lookup throws if the id is missing or the view has a different type.
 */
package com.fenremex.pocketeggs.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenremex.pocketeggs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import wendu.dsbridge.DWebView;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mDWebView = Utils.findRequiredViewAsType(source, R.id.mDWebView, "field 'mDWebView'", DWebView.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call fails the check above and
    // throws.
    this.target = null;

    target.mRefreshLayout = null;
    target.mDWebView = null;
    target.toolbarTitleTv = null;
  }
}
