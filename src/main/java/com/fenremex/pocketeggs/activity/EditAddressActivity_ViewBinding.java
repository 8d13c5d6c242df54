/*
 * Wires an EditAddressActivity to its views: the constructor looks up six views by id, stores them
 * in the activity's fields, and attaches debounced click listeners to three views. All three
 * listeners go to the one onViewClicked(View) method, with the clicked view as argument. unbind()
 * reverses this and may run only once.
 */
package com.fenremex.pocketeggs.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.widget.textview.SuperTextView;

public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind() can detach their
   * listeners. The delete button is held only here, because the activity has no field for it.
   */
  private View addrChooseTvClickView;

  private View sumbitBtnClickView;

  private View deleteBtnClickView;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source tree, and castView throws if the
    // view is not a TextView. The quoted description goes into that error message.
    view = Utils.findRequiredView(source, R.id.addr_choose_tv, "field 'addrChooseTv' and method 'onViewClicked'");
    target.addrChooseTv = Utils.castView(view, R.id.addr_choose_tv, "field 'addrChooseTv'", TextView.class);
    addrChooseTvClickView = view;
    // Every listener passes the clicked view itself, so onViewClicked must tell the address
    // chooser, submit and delete views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.addresseeName = Utils.findRequiredViewAsType(source, R.id.addressee_name, "field 'addresseeName'", EditText.class);
    target.addresseePhone = Utils.findRequiredViewAsType(source, R.id.addressee_phone, "field 'addresseePhone'", EditText.class);
    target.addressDetailTv = Utils.findRequiredViewAsType(source, R.id.address_detail_tv, "field 'addressDetailTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sumbit_btn, "field 'sumbitBtn' and method 'onViewClicked'");
    target.sumbitBtn = Utils.castView(view, R.id.sumbit_btn, "field 'sumbitBtn'", SuperTextView.class);
    sumbitBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.checkboxDefault = Utils.findRequiredViewAsType(source, R.id.checkbox_default, "field 'checkboxDefault'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.delete_btn, "method 'onViewClicked'");
    deleteBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAddressActivity target = this.target;
    // The first call nulls target, so a second unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addrChooseTv = null;
    target.addresseeName = null;
    target.addresseePhone = null;
    target.addressDetailTv = null;
    target.sumbitBtn = null;
    target.checkboxDefault = null;

    addrChooseTvClickView.setOnClickListener(null);
    addrChooseTvClickView = null;
    sumbitBtnClickView.setOnClickListener(null);
    sumbitBtnClickView = null;
    deleteBtnClickView.setOnClickListener(null);
    deleteBtnClickView = null;
  }
}
