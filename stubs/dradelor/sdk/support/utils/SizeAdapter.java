// Stand-in for the ES runtime's screen-size adapter (dradelor.sdk.support.utils): sizes are given for a
// 1920-pixel-wide screen and scaled to the real display width.
package dradelor.sdk.support.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class SizeAdapter {

    private static final SizeAdapter INSTANCE = new SizeAdapter();
    private DisplayMetrics metrics;

    private SizeAdapter() {
    }

    public static SizeAdapter getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    public int toPixel(int size) {
        DisplayMetrics m = metrics != null ? metrics : Resources.getSystem().getDisplayMetrics();
        return Math.round(size * m.widthPixels / 1920f);
    }
}
