/*
 * Looks up UserGamesHistoryActivity's list and refresh layout by id and assigns them to its
 * fields. No click listeners are attached here. unbind clears both fields once.
 */
package com.fenremex.pocketeggs.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenremex.pocketeggs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserGamesHistoryActivity_ViewBinding implements Unbinder {
  private UserGamesHistoryActivity target;

  @UiThread
  public UserGamesHistoryActivity_ViewBinding(UserGamesHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserGamesHistoryActivity_ViewBinding(UserGamesHistoryActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks either id or if a view is of a different type; the string names
    // the field in that error.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserGamesHistoryActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
