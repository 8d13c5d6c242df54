/*
 * Connects DrawerFragment's annotated fields to views found by id in the given root view, and
 * routes clicks on the order button and the select-all row to onViewClicked. The two clicked views
 * are kept in fields so unbind can detach their listeners. unbind also nulls every bound field and
 * clears target, so a second unbind throws IllegalStateException. ll_bg is not set here;
 * initRecyclerView assigns it.
 */
package com.fenremex.pocketeggs.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenremex.pocketeggs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DrawerFragment_ViewBinding implements Unbinder {
  private DrawerFragment target;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View createOrderBtnView;

  private View chooseAllRlView;

  @UiThread
  public DrawerFragment_ViewBinding(final DrawerFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view has another type, so the
    // layout and the field types must stay in step.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.checkboxAll = Utils.findRequiredViewAsType(source, R.id.checkbox_all, "field 'checkboxAll'", CheckBox.class);
    target.checkboxTv = Utils.findRequiredViewAsType(source, R.id.checkbox_tv, "field 'checkboxTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.createOrder_btn, "field 'createOrderBtn' and method 'onViewClicked'");
    target.createOrderBtn = Utils.castView(view, R.id.createOrder_btn, "field 'createOrderBtn'", TextView.class);
    createOrderBtnView = view;
    // Filters quick repeat taps before forwarding the view to onViewClicked, which switches on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", TextView.class);
    target.mToolbarLeftTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_title_tv, "field 'mToolbarLeftTitleTv'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.createOrder_rl = Utils.findRequiredViewAsType(source, R.id.createOrder_rl, "field 'createOrder_rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.choose_all_rl, "field 'choose_all_rl' and method 'onViewClicked'");
    target.choose_all_rl = Utils.castView(view, R.id.choose_all_rl, "field 'choose_all_rl'", RelativeLayout.class);
    chooseAllRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawerFragment target = this.target;
    // A null target means unbind already ran; the check makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.checkboxAll = null;
    target.checkboxTv = null;
    target.createOrderBtn = null;
    target.mToolBar = null;
    target.mToolbarTitleTv = null;
    target.mToolbarLeftTitleTv = null;
    target.recyclerview = null;
    target.createOrder_rl = null;
    target.choose_all_rl = null;

    // Listeners are removed so the views no longer hold a reference back to the fragment.
    createOrderBtnView.setOnClickListener(null);
    createOrderBtnView = null;
    chooseAllRlView.setOnClickListener(null);
    chooseAllRlView = null;
  }
}
