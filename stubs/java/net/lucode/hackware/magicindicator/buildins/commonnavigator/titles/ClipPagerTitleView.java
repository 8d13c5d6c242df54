// A plain stand-in for MagicIndicator's ClipPagerTitleView: draws its text in the text colour and,
// over the part of it the pager has moved onto, in the clip colour.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ClipPagerTitleView extends View implements IPagerTitleView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private int textColor;
    private int clipColor;
    /** The tinted part, as fractions of the width. */
    private float clipStart;
    private float clipEnd;

    public ClipPagerTitleView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
        int padding = (int) (10 * density);
        setPadding(padding, 0, padding, 0);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    public String getText() {
        return text;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setClipColor(int clipColor) {
        this.clipColor = clipColor;
        invalidate();
    }

    public float getTextWidth() {
        return paint.measureText(text);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int width = (int) getTextWidth() + getPaddingLeft() + getPaddingRight();
        int height = (int) (metrics.descent - metrics.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float x = (getWidth() - getTextWidth()) / 2;
        float y = (getHeight() - metrics.descent - metrics.ascent) / 2;
        paint.setColor(textColor);
        canvas.drawText(text, x, y, paint);
        if (clipEnd > clipStart) {
            canvas.save();
            canvas.clipRect(clipStart * getWidth(), 0, clipEnd * getWidth(), getHeight());
            paint.setColor(clipColor);
            canvas.drawText(text, x, y, paint);
            canvas.restore();
        }
    }

    private void setClip(float start, float end) {
        clipStart = start;
        clipEnd = end;
        invalidate();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setClip(0, 1);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setClip(0, 0);
    }

    /**
     * Enter always tints from the left edge and leave always keeps the right part tinted here,
     * whereas the real ClipPagerTitleView picks the side from the scroll direction it is passed.
     */
    @Override
    public void onEnter(int index, int totalCount, float enterPercent) {
        setClip(0, enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent) {
        setClip(leavePercent, 1);
    }
}
