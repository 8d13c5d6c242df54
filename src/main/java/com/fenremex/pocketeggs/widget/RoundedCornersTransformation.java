package com.fenremex.pocketeggs.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.util.Util;
import com.fenremex.pocketeggs.utils.DisplayUtil;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide transformation that center-crops the image to the requested size, then paints it through a
 * rounded-rectangle path so only the chosen corners are rounded.
 */
public class RoundedCornersTransformation extends CenterCrop{

    /**
     * Default version for this class
     */
    private static final int VERSION = 1;

    /**
     * Default key for this class
     */
    private static final String ID = "com.bumptech.glideGlideRoundedCornersTransform." + VERSION;

    /**
     * The radius of the corners
     */
    private float mRadius;

    /**
     * Type of corner change
     */
    private CornerType mCornerType;

    /**
     * 给图片切圆角
     *
     * @param radius       radius
     * @param cornerType enum of type
     */
    public RoundedCornersTransformation(float radius, CornerType cornerType) {
        // The radius is given in dp and stored in pixels, so it gives the same visual rounding on
        // any screen density.
        mRadius = DisplayUtil.dip2px(radius);
        this.mCornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Center crop runs first so the corners are cut on a bitmap already at the target size;
        // rounding first would let the crop cut the rounded corners off.
        final Bitmap transform = super.transform(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool, transform);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null)
            return null;

        int width = source.getWidth();
        int height = source.getHeight();

        // A pooled bitmap of the same size is reused when available, otherwise a new one is
        // allocated. ARGB_8888 keeps an alpha channel so the area outside the rounded corners
        // stays transparent.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
                    Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader paints source pixels only where the path is filled; since the path never
        // leaves the bitmap's bounds, clamping never shows.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        Path path = new Path();

        drawRoundRect(canvas, paint, path,width,height);

        return result;
    }

    private void drawRoundRect(Canvas canvas, Paint paint, Path path,int width, int height) {
        float roundPx = mRadius;

        switch (mCornerType) {
            case ALL:
                // Each array holds eight radii, an x and y pair per corner, clockwise from top
                // left: top left, top right, bottom right, bottom left. So BOTTOM_RIGHT sets
                // indices 4 and 5.
                drawPath(new float[]{roundPx, roundPx, roundPx, roundPx, roundPx, roundPx, roundPx, roundPx},
                        canvas,paint,path,width,height);
                break;
            case TOP_LEFT:
                drawPath(new float[]{roundPx, roundPx, 0, 0, 0, 0, 0, 0},
                        canvas,paint,path,width,height);
                break;
            case TOP_RIGHT:
                drawPath(new float[]{0, 0, roundPx, roundPx, 0, 0, 0, 0},
                        canvas,paint,path,width,height);
                break;
            case BOTTOM_LEFT:
                drawPath(new float[]{0, 0, 0, 0, 0, 0, roundPx, roundPx},
                        canvas,paint,path,width,height);
                break;
            case BOTTOM_RIGHT:
                drawPath(new float[]{0, 0, 0, 0, roundPx, roundPx, 0, 0},
                        canvas,paint,path,width,height);
                break;
            case TOP:
                drawPath(new float[]{roundPx, roundPx, roundPx, roundPx, 0, 0, 0, 0},
                        canvas,paint,path,width,height);
                break;
            case BOTTOM:
                drawPath(new float[]{0, 0, 0, 0, roundPx, roundPx, roundPx, roundPx},
                        canvas,paint,path,width,height);
                break;
            case LEFT:
                drawPath(new float[]{roundPx, roundPx, 0, 0, 0, 0, roundPx, roundPx},
                        canvas,paint,path,width,height);
                break;
            case RIGHT:
                drawPath(new float[]{0, 0, roundPx, roundPx, roundPx, roundPx, 0, 0},
                        canvas,paint,path,width,height);
                break;
            case TOP_LEFT_BOTTOM_RIGHT:
                drawPath(new float[]{roundPx, roundPx, 0, 0, roundPx, roundPx, 0, 0},
                        canvas,paint,path,width,height);
                break;
            case TOP_RIGHT_BOTTOM_LEFT:
                drawPath(new float[]{0, 0, roundPx, roundPx, 0, 0, roundPx, roundPx},
                        canvas,paint,path,width,height);
                break;
            case TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT:
                drawPath(new float[]{roundPx, roundPx, roundPx, roundPx, roundPx, roundPx, 0, 0},
                        canvas,paint,path,width,height);
                break;
            case TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT:
                drawPath(new float[]{0, 0, roundPx, roundPx, roundPx, roundPx, roundPx, roundPx},
                        canvas,paint,path,width,height);
                break;
            // Every current constant has a case, so this runs only if a constant is added without
            // one.
            default:
                throw new RuntimeException("RoundedCorners type not belong to CornerType");
        }
    }

    /**
     * Add any customer path before call this method
     * @param r the radii of the four corners, as an array of eight float values.
     * @param canvas canvas
     * @param paint paint
     * @param path customer path
     * @param width width
     * @param height height
     */
    private void drawPath(float[] r, Canvas canvas,Paint paint,Path path,int width,int height) {
        // The path is not reset, so any shape already in it is drawn as well.
        path.addRoundRect(new RectF(0, 0, width, height), r, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    /**
     * corner the type that change
     */
    public enum CornerType {
        /**
         * all corners
         */
        ALL,
        /**
         * top left corners
         */
        TOP_LEFT,
        /**
         * top right corners
         */
        TOP_RIGHT,
        /**
         * bottom left corners
         */
        BOTTOM_LEFT,
        /**
         * bottom right corners
         */
        BOTTOM_RIGHT,
        /**
         * top left and top right corners
         */
        TOP,
        /**
         * bottom left and bottom right corners
         */
        BOTTOM,
        /**
         * top left and bottom left corners
         */
        LEFT,
        /**
         * top right and bottom right corners
         */
        RIGHT,
        /**
         * top left and bottom right corners
         */
        TOP_LEFT_BOTTOM_RIGHT,
        /**
         * top right and bottom left corners
         */
        TOP_RIGHT_BOTTOM_LEFT,
        /**
         * top left, top right and bottom right corners
         */
        TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT,
        /**
         * top right, bottom right and bottom left corners
         */
        TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RoundedCornersTransformation) {
            RoundedCornersTransformation other = (RoundedCornersTransformation) o;
            return mRadius == other.mRadius && mCornerType == other.mCornerType;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash comes from the fixed ID, the radius and the corner type.
        return Util.hashCode(ID.hashCode(), Util.hashCode(mRadius, mCornerType.ordinal()));
    }

    /**
     * CHARSET comes from Glide's Key interface.
     */
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The ID bytes, the radius and the corner type go into the disk cache key, so changing ID
        // or VERSION makes earlier cached results of this transformation miss.
        messageDigest.update(ID_BYTES);
        messageDigest.update(ByteBuffer.allocate(8).putFloat(mRadius).putInt(mCornerType.ordinal()).array());
    }
}
