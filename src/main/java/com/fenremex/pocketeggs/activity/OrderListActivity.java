/*
 * Shows the user's orders as three tabs in a ViewPager. Each tab is an OrderListFragment built
 * with one status id, and a MagicIndicator tab bar is linked to the pager. The "type_id" extra
 * chooses the tab that is selected first.
 */
package com.fenremex.pocketeggs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.adapter.ComFragmentAdapter;
import com.fenremex.pocketeggs.base.BaseActivity;
import com.fenremex.pocketeggs.fragment.OrderListFragment;
import com.fenremex.pocketeggs.widget.magicindicator.OrderListMagicIndicatorHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 我的订单
 */

public class OrderListActivity extends BaseActivity  {
    @BindView(R.id.magicindicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * titles and titlesId are parallel by index: page i gets title titles[i] and status id
     * titlesId[i].
     */
    private String[] titles = new String[]{"待确认", "待发货", "已发货"};
    private String[] titlesId = new String[]{"0", "1", "2"};
    private List<String> titleList = Arrays.asList(titles);
    /**
     * Index of the page shown first; it comes from the intent and defaults to 0.
     */
    private int type = 0;



    public static void startAction(Context context, int type) {
        Intent intent = new Intent(context, OrderListActivity.class);
        intent.putExtra("type_id", type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    public int getContentViewResId() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        // A missing extra falls back to 0, the first tab.
        type = getIntent().getIntExtra("type_id", 0);
        setToolBarTitleResId(R.string.toolbar_title_order_list);
        initViewPager();
        //关联ViewPager
        OrderListMagicIndicatorHelper.initMagicIndictor(this, mViewPager, mMagicIndicator, titleList, type);
        // The indicator and the pager are both moved to the starting tab; the zero-offset scroll
        // call places the indicator exactly on that tab rather than between tabs.
        mMagicIndicator.onPageSelected(type);
        mViewPager.setCurrentItem(type);
        mMagicIndicator.onPageScrolled(type, 0, 0);
    }


    private void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        // The loop runs over titleList, so titlesId must have at least as many entries as there
        // are titles.
        for (int i = 0; i < titleList.size(); i++) {
            fragments.add(OrderListFragment.newInstance(titlesId[i]));
        }
        ComFragmentAdapter adapter = new ComFragmentAdapter(getSupportFragmentManager(), fragments);
        // With three pages, a limit of 3 keeps every fragment alive whichever tab is shown, so
        // switching tabs does not recreate them.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(adapter);
    }
}
