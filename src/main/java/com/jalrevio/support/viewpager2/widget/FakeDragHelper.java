/*
 * Holds the pager, its scroll event adapter and its RecyclerView for fake drags; whether a fake
 * drag is under way is read from the scroll event adapter rather than stored here.
 */
package com.jalrevio.support.viewpager2.widget;

import androidx.recyclerview.widget.RecyclerView;

final class FakeDragHelper {
    private final ViewPager2 viewPager;
    private final ScrollEventAdapter scrollEventAdapter;
    private final RecyclerView recyclerView;

    FakeDragHelper(ViewPager2 viewPager, ScrollEventAdapter scrollEventAdapter,
                   RecyclerView recyclerView) {
        this.viewPager = viewPager;
        this.scrollEventAdapter = scrollEventAdapter;
        this.recyclerView = recyclerView;
    }

    boolean isFakeDragging() {
        return scrollEventAdapter.isFakeDragging();
    }
}
