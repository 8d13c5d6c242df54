// A plain stand-in for SmartRefreshLayout's BallPulseFooter. The stand-in layout draws no
// load-more animation, so this adds no view of its own.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class BallPulseFooter extends View implements RefreshLayout.Footer {
    public BallPulseFooter(Context context) {
        super(context);
    }
}
