// Stand-in for the ES runtime's style helpers (dradelor.sdk.support.ui.largelist): a background
// drawable and a text colour list read from a JS style map.
package dradelor.sdk.support.ui.largelist;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import dradelor.sdk.support.args.EsMap;
import dradelor.sdk.support.utils.SizeAdapter;

public final class StyleUtils {

    private StyleUtils() {
    }

    /** style[key] as {color, cornerRadius} or a colour string; null when absent. */
    public static Drawable getDrawable(EsMap style, String key) {
        if (style == null || !style.containsKey(key)) {
            return null;
        }
        EsMap config = style.getMap(key);
        String color = config != null ? config.getString("color") : style.getString(key);
        if (color == null) {
            return null;
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(color));
        if (config != null && config.containsKey("cornerRadius")) {
            drawable.setCornerRadius(SizeAdapter.getInstance().toPixel(config.getInt("cornerRadius")));
        }
        return drawable;
    }

    /** style[key] as a colour string, or {normal, focused, selected}; null when absent. */
    public static ColorStateList getColorStateList(EsMap style, String key) {
        if (style == null || !style.containsKey(key)) {
            return null;
        }
        EsMap config = style.getMap(key);
        if (config == null) {
            return ColorStateList.valueOf(Color.parseColor(style.getString(key)));
        }
        int normal = parse(config.getString("normal"), Color.WHITE);
        return new ColorStateList(
                new int[][]{{android.R.attr.state_focused}, {android.R.attr.state_selected}, {}},
                new int[]{parse(config.getString("focused"), normal), parse(config.getString("selected"), normal), normal});
    }

    private static int parse(String color, int fallback) {
        return color == null ? fallback : Color.parseColor(color);
    }
}
