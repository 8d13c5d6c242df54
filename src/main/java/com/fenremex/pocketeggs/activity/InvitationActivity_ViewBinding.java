/*
 * Connects InvitationActivity to its layout. The constructor looks up three required views by id,
 * assigns them to the activity's fields, and wires three clickable views to back, share and
 * gotoWriteCode. unbind reverses all of this and may run only once, because a second call throws.
 * Because the activity's fields are set here, they are null until this constructor runs and again
 * after unbind.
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
import com.fenremex.pocketeggs.widget.textview.CircleImageView;

public class InvitationActivity_ViewBinding implements Unbinder {
  private InvitationActivity target;

  private View backView;

  private View submitBtnView;

  private View invitationWriteCodeView;

  @UiThread
  public InvitationActivity_ViewBinding(InvitationActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type; the quoted
    // text names the field in that error.
    target.recycleviewCode = Utils.findRequiredViewAsType(source, R.id.recycleview_code, "field 'recycleviewCode'", RecyclerView.class);
    target.recycleview_invitationUser = Utils.findRequiredViewAsType(source, R.id.recycleview_invitation, "field 'recycleview_invitationUser'", RecyclerView.class);
    target.ucAvater = Utils.findRequiredViewAsType(source, R.id.uc_avater, "field 'ucAvater'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    // The debouncing listener ignores a click that comes before the previous click's debounce has
    // reset, so a quick double tap runs back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'share'");
    submitBtnView = view;
    // Same debounce, so a double tap on the share button opens one ShareDialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.invitation_write_code, "method 'gotoWriteCode'");
    invitationWriteCodeView = view;
    // Same debounce, so a double tap opens one InvitationCodeDialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoWriteCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationActivity target = this.target;
    // target is cleared first, so a repeated call fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleviewCode = null;
    target.recycleview_invitationUser = null;
    target.ucAvater = null;

    // Removing each listener and dropping each view reference leaves no path from the views back
    // to the activity.
    backView.setOnClickListener(null);
    backView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    invitationWriteCodeView.setOnClickListener(null);
    invitationWriteCodeView = null;
  }
}
