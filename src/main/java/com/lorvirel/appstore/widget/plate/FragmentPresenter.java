package com.lorvirel.appstore.widget.plate;

import androidx.fragment.app.Fragment;

/**
 * Passes true to RankDataPresenter and keeps its own reference to the fragment.
 */
public final class FragmentPresenter extends RankDataPresenter {
    private final Fragment fragment2;

    public FragmentPresenter(Fragment fragment2) {
        super(fragment2, true);
        this.fragment2 = fragment2;
    }
}
