/*
 * Connects `PayActivity`'s annotated fields and click handlers to its layout. The constructor
 * finds each required view by id in `source` (the window's decor view by default), assigns the
 * recycler, both checkboxes and the balance label, and gives five views listeners that forward to
 * `wxPay`, `aliPay`, `wxPayRl`, `aliPayRl` and `requestPay`. The clickable views are kept in
 * fields so `unbind` can detach their listeners and null the activity's references.
 */
package com.fenremex.pocketeggs.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenremex.pocketeggs.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View checkboxWxDefaultView;

  private View checkboxAliDefaultView;

  private View wxRlView;

  private View aliRlView;

  private View payBtnView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.pay_recyclerview = Utils.findRequiredViewAsType(source, R.id.pay_recyclerview, "field 'pay_recyclerview'", RecyclerView.class);
    // This view is both stored in `checkboxWxDefault` and given a click handler, so one lookup
    // serves both uses.
    view = Utils.findRequiredView(source, R.id.checkbox_wx_default, "field 'checkboxWxDefault' and method 'wxPay'");
    target.checkboxWxDefault = Utils.castView(view, R.id.checkbox_wx_default, "field 'checkboxWxDefault'", CheckBox.class);
    checkboxWxDefaultView = view;
    // `DebouncingOnClickListener` drops rapid repeated clicks, so a quick double tap does not run
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wxPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_ali_default, "field 'checkboxAliDefault' and method 'aliPay'");
    target.checkboxAliDefault = Utils.castView(view, R.id.checkbox_ali_default, "field 'checkboxAliDefault'", CheckBox.class);
    checkboxAliDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aliPay();
      }
    });
    target.mUserMoney = Utils.findRequiredViewAsType(source, R.id.user_money, "field 'mUserMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wx_rl, "method 'wxPayRl'");
    wxRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wxPayRl();
      }
    });
    view = Utils.findRequiredView(source, R.id.ali_rl, "method 'aliPayRl'");
    aliRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aliPayRl();
      }
    });
    // Repeated pay taps are also debounced here, so two quick taps send one payment request.
    view = Utils.findRequiredView(source, R.id.pay_btn, "method 'requestPay'");
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestPay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A second `unbind` call throws, because `target` was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pay_recyclerview = null;
    target.checkboxWxDefault = null;
    target.checkboxAliDefault = null;
    target.mUserMoney = null;

    // Removing the listeners stops the anonymous handlers from keeping the activity reachable
    // through the views.
    checkboxWxDefaultView.setOnClickListener(null);
    checkboxWxDefaultView = null;
    checkboxAliDefaultView.setOnClickListener(null);
    checkboxAliDefaultView = null;
    wxRlView.setOnClickListener(null);
    wxRlView = null;
    aliRlView.setOnClickListener(null);
    aliRlView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
  }
}
