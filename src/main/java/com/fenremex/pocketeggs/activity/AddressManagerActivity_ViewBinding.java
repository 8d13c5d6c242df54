/*
 * Assigns AddressManagerActivity's recycler view and refresh layout from views found by id under a
 * source view, and sends clicks on the add button to addAddress. The add button has no field in
 * the activity; this class keeps it only so unbind can detach its listener. unbind clears both
 * fields and the listener, and throws IllegalStateException if called a second time.
 */
package com.fenremex.pocketeggs.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenremex.pocketeggs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddressManagerActivity_ViewBinding implements Unbinder {
  private AddressManagerActivity target;

  private View addBtnView;

  @UiThread
  public AddressManagerActivity_ViewBinding(AddressManagerActivity target) {
    // The window's decor view is the search root, so ids anywhere in the activity layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressManagerActivity_ViewBinding(final AddressManagerActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The text names the method so a missing add button gives a clear error.
    view = Utils.findRequiredView(source, R.id.add_btn, "method 'addAddress'");
    addBtnView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // opens one edit screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressManagerActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;

    addBtnView.setOnClickListener(null);
    addBtnView = null;
  }
}
