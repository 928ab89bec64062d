/*
 * Applies a Glide bitmap transformation that crops square images to 120 by 120, rounds their
 * corners with a fixed radius and centers the result on a canvas of the requested size. Images
 * that already match the requested size are returned untouched, and non-square images are only
 * center-cropped to the requested size, with no rounding. Glide identifies the transformation for
 * caching through equals, hashCode and updateDiskCacheKey, and all three depend only on the
 * radius. If drawing throws anything, the original bitmap is returned.
 */
package com.lorvirel.appstore.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Arrays;

public class RoundedCornerTransformation extends BitmapTransformation {

    /**
     * This constant and the radius feed the disk cache key.
     */
    private static final byte[] ID_BYTES = "IconTransformation.1".getBytes(Key.CHARSET);
    /**
     * Corner radius applied on both axes of every corner of the 120 by 120 crop.
     */
    private float radius = 0;

    public RoundedCornerTransformation(float radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth,
                               int outHeight) {
        return transformBitmap(pool,toTransform,outWidth,outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // ByteBuffer writes the float as four big-endian bytes, so instances with the same radius
        // produce the same key and different bit patterns produce different keys.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
    }

    @Override
    public boolean equals(Object o) {
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches floatToIntBits in hashCode, so equal instances hash alike.
        return o instanceof RoundedCornerTransformation
                && Float.compare(((RoundedCornerTransformation) o).radius, radius) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Arrays.hashCode(ID_BYTES) + Float.floatToIntBits(radius);
    }

    private Bitmap transformBitmap(BitmapPool pool,Bitmap toTransform,int outWidth,int outHeight) {
        Bitmap bitmap = null;
        if (toTransform == null) {
            return null;
        }

        int width = toTransform.getWidth();
        int height = toTransform.getHeight();

        // Exact size matches return early, so even square images of that size keep their square
        // corners.
        if (width == outWidth && height == outHeight) {
            return toTransform;
        }

        // Non-square sources are cropped to fill outWidth by outHeight and get no rounding.
        if (width != height) {
            return TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        }

        try {
            bitmap = pool.get(outWidth,outHeight,Bitmap.Config.ARGB_8888);
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(outWidth,outHeight,Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();

            // The square source is cropped to a fixed 120 by 120 whatever the output size, then
            // centered. Example: a 200 by 200 output gives offsets (200 - 120) / 2 = 40 on each
            // axis, and a 100 by 100 output gives -10, clipping 10 pixels on each side.
            Bitmap pic = TransformationUtils.centerCrop(pool,toTransform,120,120);
            Bitmap roundedBitmap = makeRoundedBitmap(pool,pic);

            canvas.drawBitmap(roundedBitmap, (outWidth - pic.getWidth()) / 2f, (outHeight - pic.getHeight()) / 2f, paint);
        } catch (Throwable tr) {
            tr.printStackTrace();
            if (bitmap != null) {
                pool.put(bitmap);
            }
            return toTransform;
        }
        return bitmap;
    }

    private Bitmap makeRoundedBitmap(BitmapPool pool,Bitmap squareBitmap) {
        if (squareBitmap == null) {
            return null;
        }
        int side = squareBitmap.getWidth();
        int height = squareBitmap.getHeight();
        // The output matches the input square's size and uses ARGB_8888, so the corners outside
        // the rounded path can stay transparent.
        Bitmap output = pool.get(squareBitmap.getWidth(), squareBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (output == null) {
            output = Bitmap.createBitmap(squareBitmap.getWidth(), squareBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        // With a CLAMP shader anchored at the origin and a path spanning 0 to width and 0 to
        // height, each pixel inside the rounded path takes the source pixel at the same position.
        paint.setShader(new BitmapShader(squareBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        drawUniformRounded(canvas, paint, new Path(),side,height);
        return output;
    }

    private void drawUniformRounded(Canvas canvas, Paint paint, Path path,int width,int height) {
        float radius = this.radius;
        // Path radii come as x and y pairs for the four corners in the order top-left, top-right,
        // bottom-right, bottom-left, so eight equal values round every corner alike.
        float radii[] = new float[] {radius, radius, radius, radius, radius, radius, radius, radius};
        drawRoundRect(
                radii,
                canvas,
                paint,
                path,
                width,
                height);
    }

    private void drawRoundRect(
            float radii[],
            Canvas canvas,
            Paint paint,
            Path path,
            int width,
            int height) {
        path.addRoundRect(new RectF(0, 0,width, height), radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }
}
