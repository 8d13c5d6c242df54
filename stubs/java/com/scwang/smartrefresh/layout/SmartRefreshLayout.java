// A plain stand-in for SmartRefreshLayout (com.scwang.smartrefresh): an androidx SwipeRefreshLayout
// that runs the refresh listener on a pull-down or autoRefresh(), and the load-more listener when
// its list reaches the end (by scrolling, or by a pull up there), unless load-more is disabled,
// no more data is set, or a load is still running.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenremex.pocketeggs.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private static HeaderCreator sHeaderCreator;
    private static FooterCreator sFooterCreator;

    // Spelt out: inside this class the bare name is SwipeRefreshLayout's own OnRefreshListener.
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore;
    private boolean noMoreData;
    private boolean loadingMore;
    private boolean constructed;
    private View content;
    private View watched;
    private float downY;
    private final int touchSlop;

    /** Loads more when the list, having scrolled, can go no further down. */
    private final View.OnScrollChangeListener endWatcher = (view, x, y, oldX, oldY) -> {
        if (!view.canScrollVertically(1) && view.canScrollVertically(-1)) {
            loadMore();
        }
    };

    public static void setDefaultRefreshHeaderCreator(HeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(FooterCreator creator) {
        sFooterCreator = creator;
    }

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        super.setOnRefreshListener(() -> notifyRefresh());
        if (sHeaderCreator != null) {
            sHeaderCreator.createRefreshHeader(context, this);
        }
        if (sFooterCreator != null) {
            sFooterCreator.createRefreshFooter(context, this);
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SmartRefreshLayout);
        setEnabled(a.getBoolean(R.styleable.SmartRefreshLayout_srlEnableRefresh, true));
        enableLoadMore = a.getBoolean(R.styleable.SmartRefreshLayout_srlEnableLoadMore, true);
        if (a.hasValue(R.styleable.SmartRefreshLayout_srlPrimaryColor)) {
            setProgressBackgroundColorSchemeColor(a.getColor(R.styleable.SmartRefreshLayout_srlPrimaryColor, 0));
        }
        if (a.hasValue(R.styleable.SmartRefreshLayout_srlAccentColor)) {
            setColorSchemeColors(a.getColor(R.styleable.SmartRefreshLayout_srlAccentColor, 0));
        }
        a.recycle();
        constructed = true;
    }

    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    /** Shows the spinner and runs the refresh listener on the next frame; false if refresh is off. */
    public boolean autoRefresh() {
        if (!isEnabled() || isRefreshing()) {
            return false;
        }
        setRefreshing(true);
        post(() -> notifyRefresh());
        return true;
    }

    @Override
    public void setEnableRefresh(boolean enabled) {
        setEnabled(enabled);
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    @Override
    public void setPrimaryColorsId(int... primaryColorId) {
        if (primaryColorId.length > 0) {
            setProgressBackgroundColorSchemeColor(ContextCompat.getColor(getContext(), primaryColorId[0]));
        }
        if (primaryColorId.length > 1) {
            setColorSchemeColors(ContextCompat.getColor(getContext(), primaryColorId[1]));
        }
    }

    /** Also ends a load that is still running, so the next end of the list can load again. */
    @Override
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        loadingMore = false;
    }

    @Override
    public void finishRefresh() {
        setRefreshing(false);
    }

    @Override
    public void finishLoadMore() {
        loadingMore = false;
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        loadingMore = false;
        noMoreData = true;
    }

    /** Closes the spinner and ends a running load; a refresh already asked for still runs. */
    public void closeHeaderOrFooter() {
        finishRefresh();
        finishLoadMore();
    }

    private void notifyRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void loadMore() {
        if (enableLoadMore && !noMoreData && !loadingMore && !isRefreshing() && loadMoreListener != null) {
            loadingMore = true;
            loadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (constructed && content == null) {
            content = child;
        }
    }

    /** The first vertically scrolling list or scroll view in the content. */
    private static View findScroller(View view) {
        if (view instanceof RecyclerView) {
            RecyclerView.LayoutManager manager = ((RecyclerView) view).getLayoutManager();
            return manager == null || manager.canScrollVertically() ? view : null;
        }
        if (view instanceof NestedScrollView || view instanceof ScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScroller(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View scroller = findScroller(content);
        if (scroller != watched) {
            if (watched != null) {
                watched.setOnScrollChangeListener(null);
            }
            watched = scroller;
            if (scroller != null) {
                scroller.setOnScrollChangeListener(endWatcher);
            }
        }
    }

    /** A pull up past the end of the content (or of a content too short to scroll) loads more. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && content != null
                && downY - ev.getY() > touchSlop && !(watched != null ? watched : content).canScrollVertically(1)) {
            loadMore();
        }
        return super.dispatchTouchEvent(ev);
    }
}
