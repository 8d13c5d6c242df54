/*
 * Binds HelpActivity's list and join button from the layout and routes debounced clicks on
 * join_group to onGotoGroup. unbind() clears both fields and the listener, and it throws if called
 * twice.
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
import com.fenremex.pocketeggs.widget.textview.SuperTextView;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View joinGroupClickView;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    // Searches the decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if recyclerView is missing or is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.join_group, "field 'joinGroup' and method 'onGotoGroup'");
    target.joinGroup = Utils.castView(view, R.id.join_group, "field 'joinGroup'", SuperTextView.class);
    joinGroupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onGotoGroup();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpActivity target = this.target;
    // The first unbind() nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.joinGroup = null;

    joinGroupClickView.setOnClickListener(null);
    joinGroupClickView = null;
  }
}
