/*
 * A tab title view that turns its text bold when its tab is selected and back to normal weight
 * when deselected, on top of the color blending done by its parent class. Optional text sizes in
 * sp, set through the two setters before the view is shown, replace the text size on each change
 * of state.
 */
package com.fenremex.pocketeggs.widget.magicindicator;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class BoldPagerTitleView extends ColorTransitionPagerTitleView {
    /**
     * Text size in sp applied on selection; the default of 0 means selection leaves the current
     * text size untouched.
     */
    protected int mSelectedTextSize = 0;
    protected int mNormalTextSize = 0;
    public void setNormalTextSize(int size) {
        mNormalTextSize = size;
    }

    public void setSelectedTextSize(int size) {
        mSelectedTextSize = size;
    }
    public BoldPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        if (mNormalTextSize != 0) {
            // COMPLEX_UNIT_SP makes the stored number scale with the user's font setting, so 18
            // means 18sp rather than 18 pixels.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, mNormalTextSize);
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        if (mSelectedTextSize != 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, mSelectedTextSize);
        }
    }
}
