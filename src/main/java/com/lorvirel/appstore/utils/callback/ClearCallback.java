package com.lorvirel.appstore.utils.callback;

/** Told how much a clean freed, in KB. */
public interface ClearCallback {
    void onClear(float clearSize);
}
