/*
 * Wraps a fragment as a rank-data presenter, handing it to the base constructor with the flag
 * true.
 */
package com.lorvirel.appstore.widget.plate;

import androidx.fragment.app.Fragment;

public final class FragmentPresenter extends RankDataPresenter {
    private final Fragment fragment;

    public FragmentPresenter(Fragment fragment) {
        super(fragment, true);
        this.fragment = fragment;
    }
}
