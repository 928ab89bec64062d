/*
 * Turns scroll progress into a per-page offset for an optional page transformer. Registered as a
 * page change callback, it reacts only to scroll events. For each child the layout manager
 * currently holds, it works out that page's distance from the scrolled position and passes it to
 * the transformer.
 */
package com.jalrevio.support.viewpager2.widget;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Locale;

final class PageTransformAdapter extends ViewPager2.OnPageChangeCallback {
    private final LinearLayoutManager layoutManager;

    private ViewPager2.PageTransformer pageTransformer;

    PageTransformAdapter(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // No-op
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {
        if (pageTransformer == null) {
            return;
        }
        float transformOffset = -positionOffset;
        // Only attached children are visited, so a page laid out later gets no transform until the
        // next scroll event.
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View view = layoutManager.getChildAt(i);
            if (view == null) {
                throw new IllegalStateException(String.format(Locale.US, "LayoutManager"
                        + " returned a null child at pos %d/%d while transforming pages",
                        i, layoutManager.getChildCount()));
            }
            int currPos = layoutManager.getPosition(view);
            // Example: position 3 scrolled 0.25 toward page 4 gives -0.25 for page 3, 0.75 for
            // page 4 and -1.25 for page 2; 0 means centred and ±1 means one page away.
            float viewOffset = transformOffset + (currPos - position);
            pageTransformer.transformPage(view, viewOffset);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // No-op
    }

    ViewPager2.PageTransformer getPageTransformer() {
        return pageTransformer;
    }

    void setPageTransformer(@Nullable ViewPager2.PageTransformer transformer) {
        pageTransformer = transformer;
    }
}
