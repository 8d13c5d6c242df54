/*
 * Links the fragment's toolbar, list and refresh layout fields to the views with ids toolbar,
 * recyclerview and refresh_layout in the given layout. unbind nulls them again, so the fragment
 * holds no views once its layout is gone. The constructor needs the inflated layout, and unbind
 * may run only once.
 */
package com.fenremex.pocketeggs.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenremex.pocketeggs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeRecommendChannelFragment_ViewBinding implements Unbinder {
  private HomeRecommendChannelFragment target;

  @UiThread
  public HomeRecommendChannelFragment_ViewBinding(HomeRecommendChannelFragment target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or its view has another type, and the message
    // names the field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendChannelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind throw.
    this.target = null;

    target.mToolbar = null;
    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
