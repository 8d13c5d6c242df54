/*
 * addItem numbers each tab by the list size at the time it is added, gives it an equal share of
 * the width and routes its click to onTabClick. mCurrentPosition holds the selected index,
 * starting at 0. Tapping the current tab only reports a reselect. Tapping another tab swaps the
 * selected flags, then calls onTabSelected before onTabUnselected.
 */
package com.fenremex.pocketeggs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of BottomBarTab items of equal width. The first tab starts selected; a tap selects its tab,
 * unselects the previous one and reports the change.
 */
public class BottomBar extends LinearLayout {

    private final List<BottomBarTab> mTabs = new ArrayList<>();
    private int mCurrentPosition = 0;
    private OnTabSelectedListener mListener;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(final BottomBarTab tab) {
        // The position is read when the click happens; the next line sets it, and no click can
        // come before that.
        tab.setOnClickListener(v -> onTabClick(tab.getTabPosition()));
        tab.setTabPosition(mTabs.size());
        mTabs.add(tab);
        // A width of 0 with weight 1 splits the row equally among all tabs.
        addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    private void onTabClick(int position) {
        // Example: with tab 0 current, tapping tab 2 unselects tab 0, selects tab 2, then calls
        // onTabSelected(2, 0) and onTabUnselected(0).
        int prePosition = mCurrentPosition;
        if (position == prePosition) {
            if (mListener != null) {
                mListener.onTabReselected(position);
            }
            return;
        }
        mCurrentPosition = position;
        mTabs.get(prePosition).setSelected(false);
        mTabs.get(position).setSelected(true);
        if (mListener != null) {
            mListener.onTabSelected(position, prePosition);
            mListener.onTabUnselected(prePosition);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
