/*
 * Supplies the pages and tab titles for a tab pager. The string array loaded from resources sets
 * the page count. Each page fragment is built the first time it is requested and then cached in a
 * parallel array. getCount and getPageTitle read the titles, while getItem fills and returns the
 * cache slot at the same position.
 */
package com.fenremex.pocketeggs.adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.fragment.DrawerFragment;
import com.fenremex.pocketeggs.fragment.HomePageFragment;
import com.fenremex.pocketeggs.fragment.MineFragment;

/**
 * @description: 管理导航界面的fragment
 */

public class MainPagerAdapter extends FragmentPagerAdapter {

    private Fragment[] fragments;
    private String[] TITLES;


    public MainPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        TITLES = context.getResources().getStringArray(R.array.home_tabbar);
        // Sized to match the title count so positions line up; every slot stays null until getItem
        // first fills it.
        fragments = new Fragment[TITLES.length];
    }

    @Override
    public Fragment getItem(int position) {
        // Only positions 0, 1 and 2 have a case; for any other position the slot stays null and
        // null is returned.
        if (fragments[position] == null) {
            switch (position) {
                case 0:
                    fragments[position] = HomePageFragment.newInstance();
                    break;
                case 1:
                    fragments[position] = DrawerFragment.newInstance();
                    break;
                case 2:
                    fragments[position] = MineFragment.newInstance();
                    break;
            }
        }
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
