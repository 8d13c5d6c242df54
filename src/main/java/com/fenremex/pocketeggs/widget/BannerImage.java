/*
 * An image view that paints a white curved band over the bottom of its image. onSizeChanged
 * records the view size and builds the path and paint. onDraw then rebuilds the path from those
 * sizes on every draw, so drawing relies on a size change having happened first.
 */
package com.fenremex.pocketeggs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.appcompat.widget.AppCompatImageView;

public class BannerImage extends AppCompatImageView {
    private Path mPath;
    private Paint mPaint;
    private float mWidth = 0, mHeight = 0;
    /**
     * Pushes the filled shape 50 pixels below the bottom edge and also sets how deep the curve's
     * control point sits.
     */
    private float offset = 50f;
    private Context context;

    public BannerImage(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldwidth, int oldheight) {
        super.onSizeChanged(width, height, oldwidth, oldheight);
        mWidth = width;
        mHeight = height;
        mPath = new Path();
        mPaint = new Paint();
        mPaint.setAlpha(1);
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPath.reset();
        // Example: in a 400-high view the curve starts at y 350 (seven eighths down) and bends
        // toward the control point (width/2 - 50, 450). The shape then closes below the view, so
        // everything under the curve is filled white.
        mPath.moveTo(0, mHeight / 8 * 7);
        mPath.quadTo(mWidth / 2 - 50, mHeight + offset, mWidth, mHeight / 8 * 7);
        mPath.lineTo(mWidth, mHeight + offset);
        mPath.lineTo(0, mHeight + offset);
        canvas.drawPath(mPath, mPaint);
    }
}
