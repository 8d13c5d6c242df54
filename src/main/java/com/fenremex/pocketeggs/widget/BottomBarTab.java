/*
 * A bottom navigation tab built entirely in code: a centred vertical stack of icon and small
 * title, plus an unread badge that starts hidden and sits in the same frame. setSelected swaps
 * between the normal and selected drawables and resizes the icon, hiding the title while the tab
 * is selected. setTabPosition records the tab's index and selects the tab at position 0. The
 * unread count is kept only as the badge's text, so getUnreadCount parses it back and returns 99
 * when the text reads 99+.
 */
package com.fenremex.pocketeggs.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.fenremex.pocketeggs.R;

public class BottomBarTab extends FrameLayout {
    private Context mContext;
    /**
     * A value of -1 means setTabPosition has not assigned a position yet.
     */
    private int mTabPosition = -1;
    private ImageView mIcon;
    private TextView mTvTitle;
    private TextView mTvUnreadCount;
    private int select_icon;
    private int normale_icon;

    /**
     * Every constructor ends here; normal and select are the drawable resource ids for the
     * unselected and selected icon.
     */
    public BottomBarTab(Context context, AttributeSet attrs, int defStyleAttr, @DrawableRes int normal, @DrawableRes int select, CharSequence title) {
        super(context, attrs, defStyleAttr);
        init(context, normal, select, title);
    }

    public BottomBarTab(Context context, @DrawableRes int normal, @DrawableRes int select, CharSequence title) {
        // Passes a null AttributeSet, and the next constructor adds defStyleAttr 0.
        this(context, null, normal, select, title);
    }

    public BottomBarTab(Context context, AttributeSet attrs, @DrawableRes int normal, @DrawableRes int select, CharSequence title) {
        this(context, attrs, 0, normal, select, title);
    }

    private void init(Context context, @DrawableRes int normal, @DrawableRes int select, CharSequence title) {
        mContext = context;
        setBackgroundResource(R.drawable.shape_invitation_bottom_bg);
        normale_icon = normal;
        select_icon = select;
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        linearLayout.setLayoutParams(layoutParams);

        mIcon = new ImageView(context);
        // The icon is 28dp in the normal state, the same size setSelected(false) restores; at
        // density 3 that is 84 px.
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, getResources().getDisplayMetrics());
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        mIcon.setImageResource(normal);
        mIcon.setLayoutParams(iconParams);
        linearLayout.addView(mIcon);

        mTvTitle = new TextView(context);
        mTvTitle.setText(title);
        // Leaves a 2dp gap between icon and title.
        int topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = topMargin;
        // The one-argument setTextSize uses sp, so the title is 10sp.
        mTvTitle.setTextSize(10);
        mTvTitle.setTextColor(ContextCompat.getColor(context, R.color.black));
        mTvTitle.setLayoutParams(titleParams);
        linearLayout.addView(mTvTitle);
        addView(linearLayout);

        // The badge is 20dp tall and at least 20dp wide with 5dp side padding, so longer text such
        // as 99+ widens it while its height stays fixed.
        int size = dip2px(context, 20);
        int padding = dip2px(context, 5);
        mTvUnreadCount = new TextView(context);
        mTvUnreadCount.setBackgroundResource(R.drawable.bg_msg_bubble);
        mTvUnreadCount.setMinWidth(size);

        mTvUnreadCount.setTextColor(Color.WHITE);
        mTvUnreadCount.setPadding(padding, 0, padding, 0);
        mTvUnreadCount.setGravity(Gravity.CENTER);

        LayoutParams badgeParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (size));
        // The badge starts at the frame's centre; the left margin moves it 17dp right and the
        // bottom margin moves it 14dp up, toward the icon's top-right corner.
        badgeParams.gravity = Gravity.CENTER;
        // 指定badgeCount的位置
        badgeParams.leftMargin = dip2px(context, 17);
        badgeParams.bottomMargin = dip2px(context, 14);

        mTvUnreadCount.setLayoutParams(badgeParams);
        // Stays hidden until setUnreadCount receives a positive number.
        mTvUnreadCount.setVisibility(GONE);

        addView(mTvUnreadCount);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            // When selected, the icon grows to 54dp, nearly double the normal 28dp, and the title
            // is hidden so the larger icon takes its space.
            int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 54, getResources().getDisplayMetrics());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(iconSize, iconSize);
            mIcon.setImageResource(select_icon);
            mIcon.setLayoutParams(layoutParams);
            mTvTitle.setVisibility(GONE);
        } else {
            int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, getResources().getDisplayMetrics());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(iconSize, iconSize);
            mIcon.setImageResource(normale_icon);
            mIcon.setLayoutParams(layoutParams);
            // When unselected, the tab restores the 28dp normal drawable and shows the title again
            // in black.
            mTvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            mTvTitle.setVisibility(View.VISIBLE);
        }
    }

    // 设置位置，位置 0 默认选中
    public void setTabPosition(int position) {
        mTabPosition = position;

        // Only position 0 triggers selection; other positions leave the state unchanged, so
        // deselecting a tab is up to the caller.
        if (position == 0) {
            setSelected(true);
        }
    }

    public int getTabPosition() {
        return mTabPosition;
    }

    // 设置未读数
    public void setUnreadCount(int unreadNum) {

        // 小于等于 0 隐藏角标
        if (unreadNum <= 0) {
            // Zero or negative input stores the text 0, so getUnreadCount then reports 0.
            mTvUnreadCount.setText(String.valueOf(0));
            mTvUnreadCount.setVisibility(View.GONE);
        } else {
            // 大于 0 显示角标
            mTvUnreadCount.setVisibility(View.VISIBLE);

            // Example: 150 is shown as 99+, while 42 is shown as 42.
            if (unreadNum > 99) {
                mTvUnreadCount.setText("99+");
            } else {
                mTvUnreadCount.setText(String.valueOf(unreadNum));
            }
        }
    }

    // 获取未读数
    public int getUnreadCount() {
        // Before any setUnreadCount call the badge text is empty, which counts as 0.
        if (TextUtils.isEmpty(mTvUnreadCount.getText())) {
            return 0;
        }

        // Any count above 99 was stored as 99+, so the exact value is lost and 99 is returned.
        if (mTvUnreadCount.getText().toString().equals("99+")) {
            return 99;
        }

        // Text that does not parse as an integer falls through to the final return of 0.
        try {
            return Integer.valueOf(mTvUnreadCount.getText().toString());
        } catch (Exception e) {

        }
        return 0;
    }

    // dp 转 px
    private int dip2px(Context context, float dpValue) {
        // The cast truncates toward zero: 17dp at density 2.75 is 46.75 and becomes 46 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }
}
