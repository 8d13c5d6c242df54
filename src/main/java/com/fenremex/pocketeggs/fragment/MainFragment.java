/*
 * Hosts the main screen: a pager of child fragments switched by a three-tab bottom bar. After the
 * base class creates the view, the pager gets its adapter and starts at page 0. The bar's tab
 * selection then drives the pager by passing the tab index straight through as the page index.
 */
package com.fenremex.pocketeggs.fragment;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.adapter.MainPagerAdapter;
import com.fenremex.pocketeggs.base.BaseFragment;
import com.fenremex.pocketeggs.widget.BottomBar;
import com.fenremex.pocketeggs.widget.BottomBarTab;
import com.fenremex.pocketeggs.widget.NonSlidingViewPager;

public class MainFragment extends BaseFragment {

  public static final String TAG = "MainFragment";

  @BindView(R.id.viewpager) NonSlidingViewPager mViewPager;
  @BindView(R.id.bottomBar) BottomBar mBottomBar;


  /**
   * The arguments bundle is empty; attaching it means getArguments returns a bundle rather than
   * null.
   */
  public static MainFragment newInstance() {
    Bundle bundle = new Bundle();
    MainFragment fragment = new MainFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public int getContentViewResId() {
    return R.layout.fragment_main;
  }

  @Override
  public void finishCreateView(Bundle savedInstanceState) {
    initViewPager();
    initBottomBar();
  }

  private void initViewPager() {
    MainPagerAdapter mAdapter =
        new MainPagerAdapter(getChildFragmentManager(), getActivity());
    // A limit of 3 keeps pages up to three positions away from the current one alive, instead of
    // destroying and recreating them on each switch.
    mViewPager.setOffscreenPageLimit(3);
    mViewPager.setAdapter(mAdapter);
    mViewPager.setCurrentItem(0);
    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {

      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  private void initBottomBar() {
    // The order of these three tabs must match the adapter's page order, because a tab's position
    // is used directly as the page index; for example, tapping the third tab shows page 2.
    mBottomBar.addItem(new BottomBarTab(getActivity(), R.drawable.home_normal_icon,R.drawable.home_sel_icon,getString(R.string.homepage)))
        .addItem(new BottomBarTab(getActivity(), R.drawable.shop_normal_icon,R.drawable.shop_sel_icon, getString(R.string.drawer)))
        .addItem(new BottomBarTab(getActivity(), R.drawable.mine_normal_icon,R.drawable.mine_sel_icon, getString(R.string.mine)));

    mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
      @Override
      public void onTabSelected(int position, int prePosition) {
        mViewPager.setCurrentItem(position);
      }

      @Override
      public void onTabUnselected(int position) {
      }

      @Override
      public void onTabReselected(int position) {
      }
    });
  }
}
