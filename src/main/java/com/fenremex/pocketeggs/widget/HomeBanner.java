/*
 * Shows a row of swipeable pages built from a model list, with an optional caption strip over the
 * bottom edge. The constructor stacks a ViewPager and a hidden caption TextView in this frame, and
 * ties page changes to showTip. setData stores the layout, models and tips in fields and installs
 * a new inner pager adapter. That adapter reads those fields, plus mAdapter and mDelegate,
 * whenever it builds a page. mDelegate is read at tap time, so setDelegate may come before or
 * after setData. setAdapter must come before the pager builds its pages, or those pages stay
 * unfilled.
 */
package com.fenremex.pocketeggs.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged banner of the home list. setData inflates one page of the given layout per model; the
 * Adapter fills each page and the Delegate hears taps on a page. Tips, when given, show as a
 * caption of the current page.
 */
public class HomeBanner extends FrameLayout {

    private final ViewPager mPager;
    private final TextView mTipTv;
    private Adapter mAdapter;
    private Delegate mDelegate;
    private List<?> mModels = new ArrayList<>();
    private List<String> mTips;
    @LayoutRes
    private int mItemLayout;

    public HomeBanner(Context context) {
        this(context, null);
    }

    public HomeBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTipTv = new TextView(context);
        mTipTv.setTextColor(Color.WHITE);
        // 0x66 alpha is about 40 % opaque black behind the white caption text.
        mTipTv.setBackgroundColor(0x66000000);
        mTipTv.setVisibility(GONE);
        // Added after the pager, so it draws on top of the pages, pinned to the bottom by its
        // gravity.
        addView(mTipTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTip(position);
            }
        });
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setData(@LayoutRes int layoutResId, List<?> models, List<String> tips) {
        mItemLayout = layoutResId;
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        mModels = models == null ? new ArrayList<>() : models;
        mTips = tips;
        // A fresh adapter on each call makes the pager drop the pages it built for the old models.
        mPager.setAdapter(new BannerPagerAdapter());
        // Sets the caption for page 0 directly, so it matches the new tips right after setData.
        showTip(0);
    }

    private void showTip(int position) {
        // Tips are matched to pages by index, and a null list hides the caption. A page past the
        // end of the list also gets none: with 3 tips and 5 models, pages 3 and 4 show no caption.
        if (mTips != null && position < mTips.size()) {
            mTipTv.setText(mTips.get(position));
            mTipTv.setVisibility(VISIBLE);
        } else {
            mTipTv.setVisibility(GONE);
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mModels.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // Inflated unattached (false) because the page is added to the container below, once
            // it has been filled.
            final View page = LayoutInflater.from(getContext()).inflate(mItemLayout, container, false);
            // The model and position are captured per page, so a tap reports the model this page
            // was built from.
            final Object model = mModels.get(position);
            if (mAdapter != null) {
                mAdapter.fillBannerItem(HomeBanner.this, page, model, position);
            }
            page.setOnClickListener(v -> {
                // Read at tap time, so a delegate set after the page was built still hears the
                // tap.
                if (mDelegate != null) {
                    mDelegate.onBannerItemClick(HomeBanner.this, page, model, position);
                }
            });
            container.addView(page);
            // The page view is itself the key object. That is why isViewFromObject compares by
            // identity and destroyItem casts the key back to a View.
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * The banner calls this with the inflated page and the list element, so V and M must match the
     * layout's root view and the models' type.
     */
    public interface Adapter<V extends View, M> {
        void fillBannerItem(HomeBanner banner, V itemView, M model, int position);
    }

    public interface Delegate {
        void onBannerItemClick(HomeBanner banner, View itemView, Object model, int position);
    }
}
