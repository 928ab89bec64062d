package com.lorvirel.appstore.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class BitmapUtil {

    /**
     * Returns null when either bound is zero or negative; otherwise the result is exactly maxWidth
     * by maxHeight, without keeping the aspect ratio.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, final int maxWidth, final int maxHeight) {
        if (maxWidth <= 0 || maxHeight <= 0) {
            return null;
        }
        final int w = bitmap.getWidth();
        final int h = bitmap.getHeight();
        // For a much larger image, scale to twice the target size first, then to the target size
        if (w / 2 > maxWidth && h / 2 > maxHeight) {
            // Example: with w/2 and h/2 both 1000 and a 400 by 300 target, the image goes to 800
            // by 600, then 400 by 300.
            Bitmap doubledBitmap =  Bitmap.createScaledBitmap(bitmap, maxWidth * 2, maxHeight * 2, true);
            return Bitmap.createScaledBitmap(doubledBitmap, maxWidth, maxHeight, true);
        } else {
            return Bitmap.createScaledBitmap(bitmap, maxWidth, maxHeight, true);
        }
    }

    public static Drawable createScaledDrawable(Context context, int resId, int dstWidth, int dstHeight) {
        Bitmap source =  BitmapFactory.decodeResource(context.getResources(), resId);
        Bitmap bitmap = scaleBitmap(source, dstWidth, dstHeight);
        return new BitmapDrawable(bitmap);
    }

}
