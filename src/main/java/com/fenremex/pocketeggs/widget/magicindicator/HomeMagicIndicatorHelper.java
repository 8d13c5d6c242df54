/*
 * Builds a tab strip for a ViewPager and attaches it. A CommonNavigator gets an adapter that makes
 * one bold-on-select title for each entry in tags. The navigator is set on the MagicIndicator, and
 * ViewPagerHelper.bind links the indicator to the pager's page events. Tapping a title moves the
 * pager to that index. The adapter is returned so callers can keep a reference to it.
 */
package com.fenremex.pocketeggs.widget.magicindicator;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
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

public class HomeMagicIndicatorHelper {

    /**
     * This one color resource is used for both the normal and the selected title color. It is read
     * only when each title view is created, so changing it affects titles made later, not ones
     * already on screen.
     */
    @ColorRes
    public static int colorResId = R.color.violet;

    public static CommonNavigatorAdapter initMagicIndictor(Context mContext, ViewPager mViewPager, MagicIndicator indicator, List<String> tags) {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);

        // Converts 8dp to pixels for the screen density (for example 16px at density 2.0). The
        // result pads both ends of the strip.
        int margin = UIUtil.dip2px(mContext, 8);
        commonNavigator.setLeftPadding(margin);
        commonNavigator.setRightPadding(margin);
        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero tabs instead of throwing. getTitleView reads tags without
                // a null check, so it relies on being asked only for indices below this count.
                return tags != null ? tags.size() : 0;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BoldPagerTitleView boldPagerTitleView = new BoldPagerTitleView(context);
                // Sizes are in sp, so titles grow from 18 to 24 when selected. Since both colors
                // come from colorResId, selection shows only through size and weight.
                boldPagerTitleView.setNormalTextSize(18);
                boldPagerTitleView.setSelectedTextSize(24);
                // The minimum width comes from a dimension resource, so short titles still get
                // tabs of at least that width.
                boldPagerTitleView.setMinWidth(mContext.getResources().getDimensionPixelSize(R.dimen.dp_75));
                boldPagerTitleView.setNormalColor(ContextCompat.getColor(mContext, colorResId));
                boldPagerTitleView.setSelectedColor(ContextCompat.getColor(mContext, colorResId));
                boldPagerTitleView.setGravity(Gravity.CENTER);
                boldPagerTitleView.setText(tags.get(index));
                boldPagerTitleView.setOnClickListener(view -> {
                    mViewPager.setCurrentItem(index);
                });

                return boldPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no line or other indicator is drawn under the titles.
                return null;
            }
        };
        commonNavigator.setAdapter(adapter);

        indicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the indicator, so the
        // selected title follows swipes as well as taps.
        ViewPagerHelper.bind(indicator, mViewPager);
        return adapter;
    }
}
