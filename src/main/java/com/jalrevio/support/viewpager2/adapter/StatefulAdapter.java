package com.jalrevio.support.viewpager2.adapter;

import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Adapter that can save and restore its own state.
 */
public interface StatefulAdapter {
    /**
     * Saves the adapter state.
     *
     * @return {@link Parcelable} holding the state
     */
    @NonNull
    Parcelable saveState();

    /**
     * Restores a previously saved adapter state.
     *
     * @param savedState {@link Parcelable} returned earlier by {@link #saveState()}
     */
    void restoreState(@NonNull Parcelable savedState);
}
