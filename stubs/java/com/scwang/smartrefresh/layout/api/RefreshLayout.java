// A plain stand-in for SmartRefreshLayout's RefreshLayout: what a refresh / load-more listener may
// call on the layout, plus the header and footer types that the default creators return.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

public interface RefreshLayout {
    void setPrimaryColorsId(@ColorRes int... primaryColorId);

    void setEnableRefresh(boolean enabled);

    void setNoMoreData(boolean noMoreData);

    void finishRefresh();

    void finishLoadMore();

    void finishLoadMoreWithNoMoreData();

    /** A header: the layout's own material spinner shows the refresh. */
    interface Header {
    }

    /** A footer: marks a layout that can load more. */
    interface Footer {
    }

    interface HeaderCreator {
        @NonNull
        Header createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout);
    }

    interface FooterCreator {
        @NonNull
        Footer createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout);
    }
}
