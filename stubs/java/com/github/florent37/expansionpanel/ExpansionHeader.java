// A plain stand-in for florent37's ExpansionHeader: a tap on the header opens or closes the
// ExpansionLayout named by app:expansion_layout (unless app:expansion_toggleOnClick is false).
package com.github.florent37.expansionpanel;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.fenremex.pocketeggs.R;

public class ExpansionHeader extends FrameLayout {
    private final int layoutId;
    private final boolean toggleOnClick;

    public ExpansionHeader(Context context) {
        this(context, null);
    }

    /**
     * Only the expansion_layout and toggleOnClick attributes are read; the library's header can
     * also rotate an indicator view as its layout opens, which this stub never does.
     */
    public ExpansionHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpansionHeader);
        layoutId = a.getResourceId(R.styleable.ExpansionHeader_expansion_layout, 0);
        toggleOnClick = a.getBoolean(R.styleable.ExpansionHeader_expansion_toggleOnClick, true);
        a.recycle();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (layoutId == 0 || !toggleOnClick) {
            return;
        }
        for (ViewParent parent = getParent(); parent instanceof View; parent = parent.getParent()) {
            final View found = ((View) parent).findViewById(layoutId);
            if (found instanceof ExpansionLayout) {
                setOnClickListener(v -> ((ExpansionLayout) found).toggle(true));
                return;
            }
        }
    }
}
