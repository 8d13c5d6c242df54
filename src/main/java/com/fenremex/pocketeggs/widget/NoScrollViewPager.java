package com.fenremex.pocketeggs.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pager that ignores swipes: pages change only through setCurrentItem.
 */
public class NoScrollViewPager extends NonSlidingViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
