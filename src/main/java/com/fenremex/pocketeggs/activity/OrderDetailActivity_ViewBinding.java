/*
 * Finds each view by its id in the layout and assigns it to the matching OrderDetailActivity
 * field. It also routes clicks on the back view to back() through a debounced listener. unbind
 * reverses this by nulling the fields and removing the listener, and it can run only once.
 */
package com.fenremex.pocketeggs.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenremex.pocketeggs.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  private View backView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is missing; the description string names the field and
    // method in that failure.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Kept so unbind can detach the click listener later.
    backView = view;
    // Butter Knife's debouncing listener ignores a click that follows another one too quickly, so
    // back() is not called twice by a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.pxtressName = Utils.findRequiredViewAsType(source, R.id.pxtress_name, "field 'pxtressName'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.orderAddresseeTv = Utils.findRequiredViewAsType(source, R.id.order_addressee_tv, "field 'orderAddresseeTv'", TextView.class);
    target.orderSendCompany = Utils.findRequiredViewAsType(source, R.id.order_send_company, "field 'orderSendCompany'", TextView.class);
    target.orderSendNumber = Utils.findRequiredViewAsType(source, R.id.order_send_number, "field 'orderSendNumber'", TextView.class);
    target.orderIdTv = Utils.findRequiredViewAsType(source, R.id.order_id_tv, "field 'orderIdTv'", TextView.class);
    target.orderCreateTime = Utils.findRequiredViewAsType(source, R.id.order_create_time, "field 'orderCreateTime'", TextView.class);
    target.orderSendTime = Utils.findRequiredViewAsType(source, R.id.order_send_time, "field 'orderSendTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.pxtressName = null;
    target.recyclerview = null;
    target.orderStatus = null;
    target.orderAddresseeTv = null;
    target.orderSendCompany = null;
    target.orderSendNumber = null;
    target.orderIdTv = null;
    target.orderCreateTime = null;
    target.orderSendTime = null;

    // Removing the listener ensures the view no longer calls back() on the released activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
