// A plain stand-in for SmartRefreshLayout's MaterialHeader. SmartRefreshLayout here is an androidx
// SwipeRefreshLayout, whose own spinner is the material header, so this adds no view of its own.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MaterialHeader extends View implements RefreshLayout.Header {
    public MaterialHeader(Context context) {
        super(context);
    }
}
