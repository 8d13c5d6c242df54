/*
 * Sets up the order list tabs for a ViewPager. With adjust mode on, the titles share the
 * indicator's width. Each title is a ClipPagerTitleView: black text that is redrawn in the primary
 * color over the part the selection has reached. A colored line under the selected title follows
 * the pager, and tapping a title switches the pager to that page.
 */
package com.fenremex.pocketeggs.widget.magicindicator;

import android.content.Context;
import android.graphics.Color;

import androidx.viewpager.widget.ViewPager;

import com.fenremex.pocketeggs.R;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class OrderListMagicIndicatorHelper {
    public static void initMagicIndictor(Context context, ViewPager mViewPager, MagicIndicator indicator, List<String> tags, int currentPosition) {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode spreads the titles across the full width of the indicator instead of laying
        // them out in a scrollable row sized to their text.
        commonNavigator.setAdjustMode(true);

        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero tabs; getTitleView reads tags without a null check, so it
                // depends on this count.
                return tags == null ? 0 : tags.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView pagerTitleView = new ClipPagerTitleView(context);
                pagerTitleView.setText(tags.get(index));
                // Black is the base color. The clip color is painted over the covered part of the
                // text, so mid-swipe a title can show part in each color.
                pagerTitleView.setTextColor(context.getResources().getColor(R.color.black));
                pagerTitleView.setClipColor(context.getResources().getColor(R.color.colorPrimary));
                pagerTitleView.setOnClickListener(view -> {
                   mViewPager.setCurrentItem(index);
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the line as wide as the title's text rather than the
                // whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setYOffset(UIUtil.dip2px(context, 2));
                // parseColor turns the hex string into an ARGB int, and this single color is used
                // for every position.
                indicator.setColors(Color.parseColor("#F07C82"));
                return indicator;
            }
        };
        commonNavigator.setAdapter(adapter);

        indicator.setNavigator(commonNavigator);
        // Binding forwards page events so the clip progress and the line move with the pager.
        ViewPagerHelper.bind(indicator, mViewPager);
    }
}
