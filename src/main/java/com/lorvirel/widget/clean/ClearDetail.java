package com.lorvirel.widget.clean;

import java.util.ArrayList;

/**
 * What one ClearDetailItemView cleans: startScan lists the items and clearItem removes one,
 * returning the bytes freed (both on a worker thread); lastClear runs after the items and must
 * end with view.clearFinish; clearFinish reports the view's total on the main thread.
 */
public interface ClearDetail<T> {
    ArrayList<T> startScan(ClearDetailItemView view);

    float clearItem(ClearDetailItemView view, T item);

    void lastClear(ClearDetailItemView view);

    void clearFinish(ClearDetailItemView view, float clearSize);
}
