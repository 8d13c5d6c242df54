/*
 * Shrinks a single line of text until it fits the view's inner width, rechecked on every draw.
 * onDraw passes the current text to refitText, which measures the text's pixel bounds and lowers
 * the paint size one pixel at a time until the summed glyph widths fit or the size reaches 7, then
 * applies that size to the view.
 */
package com.fenremex.pocketeggs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 单行文字自适应大小文本
 */
public class TextViewZoomSingle extends TextView {
    
    private Paint mPaint;
    private float mTextSize;

    public TextViewZoomSingle(Context context) {
        super(context);
    }

    public TextViewZoomSingle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewZoomSingle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 功能描述：重新调整字体大小
     *
     * @param text      文字的内容
     * @param textWidth TextView的控件宽度
     */
    private void refitText(String text, int textWidth) {
        // Null or empty text leaves the size unchanged; the width argument is only checked here,
        // because it is then replaced by the measured text width.
        if (text == null || text.equals("") || textWidth < 0) {
            return;
        }
        //获得当前画笔
        mPaint = getPaint();

        // 获得控件的真实宽度
        int targetWidth = getWidth() - getPaddingLeft() - getPaddingRight();

        float[] textWidths = new float[text.length()];
        Rect rect = new Rect();
        mPaint.getTextBounds(text, 0, text.length(), rect);
        textWidth = rect.width();

        //获得当前字体大小
        mTextSize = getTextSize();

        // 通过 进一字符一字符 的计算来调整字体大小，以达到自适应的目的。
        while (textWidth > targetWidth) {
            // The floor keeps the size at 7 px or more, so text that cannot fit at that size
            // overflows rather than looping forever.
            if (mTextSize <= 7)
                break;
            mTextSize -= 1;
            mPaint.setTextSize(mTextSize);
            int counts = mPaint.getTextWidths(text, textWidths);
            textWidth = 0;
            for (int i = 0; i < counts; i++) {
                // The running total is truncated to int at each glyph, so it can come out slightly
                // below the true width.
                textWidth = (int) (textWidth + textWidths[i]);
            }
        }
        // COMPLEX_UNIT_PX applies the pixel value from getTextSize as pixels, without scaling it
        // again as sp.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
    }

    /**
     * 功能描述：获得指定字体大小后，文本占据长度
     *
     * @param textSize 文字大小
     * @param text     文本内容
     * @return 返回文本的长度 type - float
     */
    private float getTextLength(float textSize, String text) {
        mPaint.setTextSize(textSize);
        return mPaint.measureText(text);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        refitText(getText().toString(), getWidth());
    }
}
