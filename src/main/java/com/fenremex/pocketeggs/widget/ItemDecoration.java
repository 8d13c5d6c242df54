/*
 * Spaces RecyclerView items and draws a white bar, dividerHeight pixels tall, under every attached
 * child except the last. getItemOffsets reserves 6 px on each side and 12 px below each item.
 * onDraw paints the bars beneath the items, and onDrawOver paints the same bars again on top of
 * them, so the bars stay visible even where an item's content overlaps that band.
 */
package com.fenremex.pocketeggs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 在条目之间绘制分割线
 */

public class ItemDecoration extends RecyclerView.ItemDecoration {
    Paint dividerPaint;
    /**
     * The default of 3 is always replaced by the constructor's argument.
     */
    int dividerHeight = 3;

    public ItemDecoration(Context context, int dividerHeight) {
        super();
        dividerPaint = new Paint();
        dividerPaint.setColor(Color.WHITE);
        this.dividerHeight = dividerHeight;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // These offsets are raw pixels, not dp, so their physical size changes with screen
        // density.
        outRect.left = 6;
        outRect.right = 6;
        outRect.bottom = 12;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        // The bars span the parent's width inside its horizontal padding.
        int right = parent.getWidth() - parent.getPaddingRight();

        // Stopping at childCount - 1 leaves no bar under the last attached child, and nothing is
        // drawn with zero or one child. Example: an item ending at y 300 with height 3 gets a bar
        // from 300 to 303, inside its 12 px bottom gap.
        for (int i = 0; i < childCount - 1; i++) {
            View view = parent.getChildAt(i);
            c.drawRect(left, view.getBottom(), right, view.getBottom() + dividerHeight, dividerPaint);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            c.drawRect(left, child.getBottom(), right, child.getBottom() + dividerHeight, dividerPaint);
        }
    }
}
