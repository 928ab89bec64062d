package com.lorvirel.appstore.binding.adapter;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanbefen.appstore.R;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.lorvirel.appstore.ad.model.AdTaskContentModel;
import com.lorvirel.appstore.ad.widget.AdView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Image and text helpers that the bindings call from executeBindings, plus the list spacing of the
 * 1920-wide design scaled to the screen.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    /** Loads a URL with Glide; circle crops it round. An empty URL clears the view. */
    public static void loadImage(ImageView view, String url, boolean circle) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(view).clear(view);
            view.setImageDrawable(null);
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(view).load(url);
        if (circle) {
            request = request.apply(RequestOptions.circleCropTransform());
        }
        request.into(view);
    }

    public static void loadImage(ImageView view, String url) {
        loadImage(view, url, false);
    }

    public static void loadIcon(ImageView view, String url) {
        loadImage(view, url, false);
    }

    public static void displayImage(ImageView view, String url) {
        loadImage(view, url, false);
    }

    public static void loadProductPic(ImageView view, String url) {
        loadImage(view, url, false);
    }

    /** An installed package's icon (of its activity when named); anything else is loaded as a URL. */
    public static void loadAppIcon(ImageView view, String packageOrUrl, String activity) {
        PackageManager pm = view.getContext().getPackageManager();
        if (!TextUtils.isEmpty(packageOrUrl) && !packageOrUrl.contains("/")) {
            try {
                Drawable icon = TextUtils.isEmpty(activity) ? pm.getApplicationIcon(packageOrUrl)
                        : pm.getActivityIcon(new ComponentName(packageOrUrl, activity));
                Glide.with(view).clear(view);
                view.setImageDrawable(icon);
                return;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed: try it as a URL
            }
        }
        loadImage(view, packageOrUrl, false);
    }

    public static void loadAppIcon(ImageView view, String packageOrUrl) {
        loadAppIcon(view, packageOrUrl, null);
    }

    public static void load(ImageView view, String packageOrUrl) {
        loadAppIcon(view, packageOrUrl, null);
    }

    /** Fills the view with a colour such as "#FF8800"; an unreadable colour leaves it empty. */
    public static void loadColor(ImageView view, String color) {
        try {
            view.setImageDrawable(new ColorDrawable(Color.parseColor(color)));
        } catch (RuntimeException e) {
            view.setImageDrawable(null);
        }
    }

    public static void loadImageRes(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    private static float designPx(float px) {
        return px * Resources.getSystem().getDisplayMetrics().widthPixels / 1920f;
    }

    /** Gap between items of a row. */
    public static float defaultSpacing() {
        return designPx(20);
    }

    /** Left and right margin of the page content. */
    public static float horizontalMargin() {
        return designPx(64);
    }

    public static float horizontalPadding() {
        return horizontalMargin();
    }

    public static float getPadding() {
        return horizontalMargin();
    }

    /**
     * Keeps the item on its layout under its own key, where focus and click handlers find it; the
     * view's plain tag stays the screen's.
     */
    private static void bindModel(View view, Object model) {
        view.setTag(R.id.boundItemKey, model);
    }

    public static void bindApp(View view, Object app) {
        bindModel(view, app);
    }

    public static void bindAppInfo(View view, Object app) {
        bindModel(view, app);
    }

    public static void bindItem(View view, Object item) {
        bindModel(view, item);
    }

    public static void setItemData(View view, Object item) {
        bindModel(view, item);
    }

    public static void bindCategory(View view, Object category) {
        bindModel(view, category);
    }

    public static void bindCategoryIcon(View view, Object category) {
        bindModel(view, category);
    }

    public static void bindPlate(View view, Object plate) {
        bindModel(view, plate);
    }

    public static void bindPlateDetail(View view, Object plate) {
        bindModel(view, plate);
    }

    public static void bindTopic(View view, Object topic) {
        bindModel(view, topic);
    }

    public static void applyPlateConfig(View view, Object config) {
        bindModel(view, config);
    }

    /** Shows text, or fallback when it is empty. */
    public static void bindText(TextView view, String text, String fallback) {
        view.setText(TextUtils.isEmpty(text) ? fallback : text);
    }

    /** Shows text; with hideEmpty the view is gone while there is none. */
    public static void setText(TextView view, String text, boolean hideEmpty) {
        view.setText(text);
        view.setVisibility(hideEmpty && TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /** Record number after the given prefix; the view is gone without a number. */
    public static void setRecordNumber(TextView view, String number, String prefix) {
        view.setText(prefix == null ? number : prefix + number);
        view.setVisibility(TextUtils.isEmpty(number) ? View.GONE : View.VISIBLE);
    }

    public static void setSizeAndDownloads(TextView view, int size, int downloads) {
        view.setText(Formatter.formatFileSize(view.getContext(), size) + " | " + downloads + "次下载");
    }

    public static void setSizeAndDownloadCount(TextView view, int size, int downloads) {
        setSizeAndDownloads(view, size, downloads);
    }

    public static void setSizeAndVersion(TextView view, int size, String version) {
        view.setText(Formatter.formatFileSize(view.getContext(), size) + " | V" + version);
    }

    private static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    public static void setCreateTime(TextView view, long millis) {
        view.setText(formatTime(millis));
    }

    public static void setEndTime(TextView view, long millis) {
        view.setText(formatTime(millis));
    }

    public static void setOrderId(TextView view, String id) {
        view.setText(id);
    }

    public static void setOrderStatus(TextView view, String status) {
        view.setText(status);
    }

    public static void setProductProperties(TextView view, String properties) {
        view.setText(properties);
    }

    public static void setTotalFee(TextView view, double fee) {
        view.setText(String.format(Locale.CHINA, "%.2f", fee));
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(left, top, right, bottom);
            view.setLayoutParams(params);
        }
    }

    /** Renders an ad material in its AdView; a null model leaves the view as it is. */
    public static void bindAdTask(AdView view, AdTaskContentModel model) {
        view.setDataSources(model, null);
    }

    public static void bindAdContent(AdView view, AdTaskContentModel model) {
        bindAdTask(view, model);
    }

    public static void bindTaskContent(AdView view, AdTaskContentModel model) {
        bindAdTask(view, model);
    }

    /** Height in px of a merged ad slot; 0 keeps the layout's own height. */
    public static void setHeightSpan(View view, int span) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (span > 0 && params != null) {
            params.height = span;
            view.setLayoutParams(params);
        }
    }
}
