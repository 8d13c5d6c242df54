/*
 * Builds the row's children once, in the constructor, from XML attributes. A left text is built
 * only when sLeftText is set, a centred text only when sCenterText is set, and the right side gets
 * either a switch or a text. Fields for children never built stay null, and the setters check for
 * that. The switch's change listener forwards to mSwitchListener, which is read on each change, so
 * setSwitchCheckedChangeListener may be called at any time.
 */
package com.fenremex.pocketeggs.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.fenremex.pocketeggs.R;

/**
 * Settings row: a left text, a right text (or a switch in its place when sShowSwitch is set), or
 * one centred text when the row is used as a button. Attributes are declared in
 * attrs_widgets.xml.
 */
public class SuperTextView extends RelativeLayout {

    private TextView mLeftTv;
    private TextView mRightTv;
    private TextView mCenterTv;
    private SwitchCompat mSwitch;
    private OnSwitchCheckedChangeListener mSwitchListener;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        // getText returns null for an unset attribute, and that null decides below which children
        // are built.
        CharSequence left = a.getText(R.styleable.SuperTextView_sLeftText);
        CharSequence right = a.getText(R.styleable.SuperTextView_sRightText);
        CharSequence center = a.getText(R.styleable.SuperTextView_sCenterText);
        int color = a.getColor(R.styleable.SuperTextView_sTextColor, Color.DKGRAY);
        // The 14sp fallback is converted to pixels here, matching getDimension, which also returns
        // pixels.
        float size = a.getDimension(R.styleable.SuperTextView_sTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        boolean showSwitch = a.getBoolean(R.styleable.SuperTextView_sShowSwitch, false);
        // All values are copied out before recycle, since the TypedArray must not be read
        // afterwards.
        a.recycle();

        if (left != null) {
            mLeftTv = addText(left, color, size, RelativeLayout.ALIGN_PARENT_LEFT);
        }
        if (center != null) {
            mCenterTv = addText(center, color, size, RelativeLayout.CENTER_IN_PARENT);
        }
        // With the switch shown, sRightText is ignored and mRightTv stays null, so setRightString
        // does nothing on such a row.
        if (showSwitch) {
            mSwitch = new SwitchCompat(context);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp.addRule(RelativeLayout.CENTER_VERTICAL);
            addView(mSwitch, lp);
            mSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (mSwitchListener != null) {
                    mSwitchListener.onCheckedChanged(buttonView, isChecked);
                }
            });
        } else {
            // Without a switch the right text always exists, empty when unset, so setRightString
            // can fill it later.
            mRightTv = addText(right == null ? "" : right, color, size, RelativeLayout.ALIGN_PARENT_RIGHT);
        }
    }

    private TextView addText(CharSequence text, int color, float size, int rule) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(color);
        // The size is already in pixels; setting it as sp would scale it a second time.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(rule);
        // Each child gets its horizontal rule plus vertical centring in the row.
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(tv, lp);
        return tv;
    }

    public SuperTextView setRightString(CharSequence text) {
        if (mRightTv != null) {
            mRightTv.setText(text);
        }
        return this;
    }

    /**
     * Changing the state also calls the switch listener, as a tap does.
     */
    public SuperTextView setSwitchIsChecked(boolean checked) {
        if (mSwitch != null) {
            // On a row without a switch this does nothing.
            mSwitch.setChecked(checked);
        }
        return this;
    }

    public SuperTextView setSwitchCheckedChangeListener(OnSwitchCheckedChangeListener listener) {
        mSwitchListener = listener;
        return this;
    }

    /**
     * A tap anywhere on the row calls the listener; it replaces any plain click listener.
     */
    public SuperTextView setOnSuperTextViewClickListener(final OnSuperTextViewClickListener listener) {
        // A null listener clears the row's click listener rather than wrapping null.
        setOnClickListener(listener == null ? null : (View v) -> listener.onClickListener(this));
        return this;
    }

    public interface OnSwitchCheckedChangeListener {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }

    public interface OnSuperTextViewClickListener {
        void onClickListener(SuperTextView superTextView);
    }
}
