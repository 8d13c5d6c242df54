// A plain stand-in for florent37's ExpansionLayout: a frame that is shown while expanded and gone
// while collapsed, and tells its listeners when that changes.
package com.github.florent37.expansionpanel;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.fenremex.pocketeggs.R;

import java.util.ArrayList;
import java.util.List;

public class ExpansionLayout extends FrameLayout {
    public interface Listener {
        void onExpansionChanged(ExpansionLayout expansionLayout, boolean expanded);
    }

    private final List<Listener> listeners = new ArrayList<>();
    private boolean expanded;

    public ExpansionLayout(Context context) {
        this(context, null);
    }

    public ExpansionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpansionLayout);
        expanded = a.getBoolean(R.styleable.ExpansionLayout_expansion_expanded, false);
        a.recycle();
        setVisibility(expanded ? VISIBLE : GONE);
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand(boolean animated) {
        setExpanded(true, animated);
    }

    public void collapse(boolean animated) {
        setExpanded(false, animated);
    }

    public void toggle(boolean animated) {
        setExpanded(!expanded, animated);
    }

    /**
     * The library animates the layout's height; this stub only switches visibility, fades in on an
     * animated expand and hides at once on collapse, even when animated is true.
     */
    private void setExpanded(boolean expand, boolean animated) {
        if (expand == expanded) {
            return;
        }
        expanded = expand;
        setVisibility(expand ? VISIBLE : GONE);
        if (expand && animated) {
            setAlpha(0f);
            animate().alpha(1f);
        }
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onExpansionChanged(this, expand);
        }
    }
}
