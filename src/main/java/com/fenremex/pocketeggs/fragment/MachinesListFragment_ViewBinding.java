/*
 * Binds the views of MachinesListFragment's layout to the fragment's fields and later releases
 * them. The constructor, marked for the UI thread, looks up each id under the given root view and
 * writes the result straight into the fragment, so those fields must be reachable from this
 * package. unbind then sets every one of those fields back to null. The intended order is one
 * construction followed by at most one unbind.
 */
package com.fenremex.pocketeggs.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.widget.DisInterceptNestedScrollView;
import com.fenremex.pocketeggs.widget.NoScrollViewPager;
import com.loopeer.shadow.ShadowView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class MachinesListFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; the null check in unbind uses this to detect a
   * second call.
   */
  private MachinesListFragment target;

  @UiThread
  public MachinesListFragment_ViewBinding(MachinesListFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing under source or the view
    // found is not of the requested class. A layout lacking any of these ids stops binding at that
    // line, and the fields after it stay unset.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.hotRecommendRl = Utils.findRequiredViewAsType(source, R.id.hot_recommend_rl, "field 'hotRecommendRl'", LinearLayout.class);
    target.recommend_rl = Utils.findRequiredViewAsType(source, R.id.recommend_rl, "field 'recommend_rl'", RelativeLayout.class);
    target.hotRecyclerview = Utils.findRequiredViewAsType(source, R.id.hot_recyclerview, "field 'hotRecyclerview'", RecyclerView.class);
    target.recommendTopIv = Utils.findRequiredViewAsType(source, R.id.recommend_top_iv, "field 'recommendTopIv'", ImageView.class);
    target.imageIconIv = Utils.findRequiredViewAsType(source, R.id.image_icon_iv, "field 'imageIconIv'", ImageView.class);
    target.recommendTopPrice = Utils.findRequiredViewAsType(source, R.id.recommend_top_price, "field 'recommendTopPrice'", TextView.class);
    target.recommendTopName = Utils.findRequiredViewAsType(source, R.id.recommend_top_name, "field 'recommendTopName'", TextView.class);
    target.recommendTwoIv = Utils.findRequiredViewAsType(source, R.id.recommend_two_iv, "field 'recommendTwoIv'", ImageView.class);
    target.recommendThreePrice = Utils.findRequiredViewAsType(source, R.id.recommend_three_price, "field 'recommendThreePrice'", TextView.class);
    target.recommendThreeName = Utils.findRequiredViewAsType(source, R.id.recommend_three_name, "field 'recommendThreeName'", TextView.class);
    target.shadowView = Utils.findRequiredViewAsType(source, R.id.shadow_view, "field 'shadowView'", ShadowView.class);
    target.moreIv = Utils.findRequiredViewAsType(source, R.id.more_iv, "field 'moreIv'", TextView.class);
    target.typeTitleTv = Utils.findRequiredViewAsType(source, R.id.type_title_tv, "field 'typeTitleTv'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", RelativeLayout.class);
    target.ucTablayout = Utils.findRequiredViewAsType(source, R.id.uc_tablayout, "field 'ucTablayout'", SlidingTabLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", DisInterceptNestedScrollView.class);
    target.ucViewpager = Utils.findRequiredViewAsType(source, R.id.uc_viewpager, "field 'ucViewpager'", NoScrollViewPager.class);
    target.recommendTwoPrice = Utils.findRequiredViewAsType(source, R.id.recommend_two_price, "field 'recommendTwoPrice'", TextView.class);
    target.recommendTwoName = Utils.findRequiredViewAsType(source, R.id.recommend_two_name, "field 'recommendTwoName'", TextView.class);
    target.recommendThreeIv = Utils.findRequiredViewAsType(source, R.id.recommend_three_iv, "field 'recommendThreeIv'", ImageView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and clearing the field first means a repeated call finds null and throws
    // instead of clearing again.
    MachinesListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the fragment drop its references to the old view tree while
    // the fragment object itself lives on. Any fragment code that touches these fields after this
    // point sees null.
    target.refreshLayout = null;
    target.recycle = null;
    target.mBanner = null;
    target.hotRecommendRl = null;
    target.recommend_rl = null;
    target.hotRecyclerview = null;
    target.recommendTopIv = null;
    target.imageIconIv = null;
    target.recommendTopPrice = null;
    target.recommendTopName = null;
    target.recommendTwoIv = null;
    target.recommendThreePrice = null;
    target.recommendThreeName = null;
    target.shadowView = null;
    target.moreIv = null;
    target.typeTitleTv = null;
    target.itemLayout = null;
    target.ucTablayout = null;
    target.scroll = null;
    target.ucViewpager = null;
    target.recommendTwoPrice = null;
    target.recommendTwoName = null;
    target.recommendThreeIv = null;
    target.toolbarLayout = null;
    target.appBar = null;
  }
}
