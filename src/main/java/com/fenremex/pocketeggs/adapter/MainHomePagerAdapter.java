/*
 * Gives a ViewPager one HomeRecommendChannelFragment per tab. The count and labels come from the
 * titles array, while each fragment's channel id comes from tagLists at the same index, so
 * tagLists needs at least as many entries as titles.
 */
package com.fenremex.pocketeggs.adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenremex.pocketeggs.entity.ChannelBean;
import com.fenremex.pocketeggs.fragment.HomeRecommendChannelFragment;

import java.util.List;

/**
 * 文件描述：主页面-首页-fragment Adapter: tab show
 */
public class MainHomePagerAdapter extends FragmentPagerAdapter {

    private String[] TITLES;
    private Fragment[] fragments;
    List<ChannelBean.ChannelInfoBean> tagLists;

    public MainHomePagerAdapter(FragmentManager fm, Context context
            , List<ChannelBean.ChannelInfoBean> tagLists
            , String[] titles) {
        super(fm);
        this.tagLists = tagLists;
        TITLES = titles;
        // Sized to the tab count; getItem stores each fragment it creates at that fragment's
        // position.
        fragments = new Fragment[TITLES.length];
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when it holds no fragment for a position, and
        // each call builds a new fragment from the channel id turned into a string.
        fragments[position] = HomeRecommendChannelFragment.newInstance("" + tagLists.get(position).getId());


        return fragments[position];
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
