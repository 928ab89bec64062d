package com.jalrevio.support.viewpager2.widget;

import androidx.annotation.NonNull;
import androidx.annotation.Px;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

/**
 * Forwards page change events to every registered callback.
 */
final class CompositePageChangeCallback extends ViewPager2.OnPageChangeCallback {
    @NonNull
    private final List<ViewPager2.OnPageChangeCallback> callbacks;

    /**
     * initialCapacity only presizes the list. Callbacks are notified in the order they were added.
     */
    CompositePageChangeCallback(int initialCapacity) {
        callbacks = new ArrayList<>(initialCapacity);
    }

    /**
     * Rethrows with the original exception as the cause, so the dispatch that was interrupted
     * still shows in the stack trace.
     */
    private void throwCallbackError(ConcurrentModificationException exception) {
        throw new IllegalStateException(
                "Adding and removing callbacks during dispatch to callbacks is not supported", exception);
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
        try {
            // The ArrayList iterator fails fast, so a callback that adds or removes callbacks here
            // makes the loop throw ConcurrentModificationException.
            for (ViewPager2.OnPageChangeCallback callback : callbacks) {
                callback.onPageScrollStateChanged(state);
            }
        } catch (ConcurrentModificationException e) {
            throwCallbackError(e);
        }
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset,
                               @Px final int positionOffsetPixels) {
        try {
            for (ViewPager2.OnPageChangeCallback callback : callbacks) {
                callback.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        } catch (ConcurrentModificationException e) {
            throwCallbackError(e);
        }
    }

    @Override
    public void onPageSelected(final int position) {
        try {
            for (ViewPager2.OnPageChangeCallback callback : callbacks) {
                callback.onPageSelected(position);
            }
        } catch (ConcurrentModificationException e) {
            throwCallbackError(e);
        }
    }

    /**
     * Adds a callback to the set of page change callbacks to receive events.
     *
     * @param callback Callback to add
     */
    void addCallback(ViewPager2.OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    /**
     * Removes a callback from the set of page change callbacks to receive events.
     *
     * @param callback Callback to remove
     */
    void removeCallback(ViewPager2.OnPageChangeCallback callback) {
        // Removes only the first equal entry, so a callback added twice still receives each event
        // once more.
        callbacks.remove(callback);
    }
}
