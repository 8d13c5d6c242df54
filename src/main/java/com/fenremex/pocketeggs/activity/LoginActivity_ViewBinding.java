/*
 * Wires LoginActivity's two clickable views, found by id in the window's decor view, to wechatAuth
 * and goToAgreement; no fields are bound. unbind removes both listeners and may run only once,
 * because a second call throws IllegalStateException.
 */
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

  private View wechatLoginBtnView;

  private View userAgreementRlView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id; the quoted text names the
    // method in that error.
    view = Utils.findRequiredView(source, R.id.wechatLogin_btn, "method 'wechatAuth'");
    wechatLoginBtnView = view;
    // Debouncing keeps a quick double tap from starting two WeChat authorizations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wechatAuth();
      }
    });
    view = Utils.findRequiredView(source, R.id.userAgreement_rl, "method 'goToAgreement'");
    userAgreementRlView = view;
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
    // Here target is cleared directly, with no field reset on the activity, because nothing was
    // bound to its fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    wechatLoginBtnView.setOnClickListener(null);
    wechatLoginBtnView = null;
    userAgreementRlView.setOnClickListener(null);
    userAgreementRlView = null;
  }
}
