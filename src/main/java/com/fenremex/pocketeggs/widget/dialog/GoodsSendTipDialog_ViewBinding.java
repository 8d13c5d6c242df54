/*
 * Attaches debouncing click listeners that send taps on the close icon to submitClose and taps on
 * the submit button to submit, and removes them again in unbind. The one-argument constructor
 * searches the dialog's decor view, so the content view must already be set. findRequiredView
 * fails when an id is missing, and names the bound method in its message.
 */
package com.fenremex.pocketeggs.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenremex.pocketeggs.R;

public class GoodsSendTipDialog_ViewBinding implements Unbinder {
  private GoodsSendTipDialog target;

  private View closeIvView;

  private View submitBtnView;

  @UiThread
  public GoodsSendTipDialog_ViewBinding(GoodsSendTipDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsSendTipDialog_ViewBinding(final GoodsSendTipDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.goods_close_iv, "method 'submitClose'");
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.good_submit_btn, "method 'submit'");
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listeners before dropping the view references means later taps no longer reach
    // the dialog.
    closeIvView.setOnClickListener(null);
    closeIvView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
