package com.fenremex.pocketeggs.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenremex.pocketeggs.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f0902fe;

  private View view7f0902df;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.wechatLogin_btn, "method 'wechatAuth'");
    view7f0902fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wechatAuth();
      }
    });
    view = Utils.findRequiredView(source, R.id.userAgreement_rl, "method 'goToAgreement'");
    view7f0902df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToAgreement();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws. Removing the listeners stops the views from holding the activity
    // through them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0902fe.setOnClickListener(null);
    view7f0902fe = null;
    view7f0902df.setOnClickListener(null);
    view7f0902df = null;
  }
}
