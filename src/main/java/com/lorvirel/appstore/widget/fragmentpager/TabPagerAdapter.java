/*
 * ViewPager2 adapter with two pages whose fragments are created once in the constructor and kept
 * in a SparseArray keyed by position. Position 0 holds the fragment from HomeTabFragmentFactory,
 * and position 1 holds the one from ListViewModel built with identify and typeId. createFragment
 * returns the stored instance, and the item count is the array size, which is 2.
 */
package com.lorvirel.appstore.widget.fragmentpager;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lorvirel.appstore.newUI.detail.HomeTabFragmentFactory;
import com.lorvirel.appstore.newUI.detail.ListViewModel;

public final class TabPagerAdapter extends FragmentStateAdapter {

    private int firstPosition;
    private final int pageCount;
    private final SparseArray<Fragment> fragments;

    public TabPagerAdapter(String identify, String typeId, FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.fragments = new SparseArray<>();
        this.firstPosition = 0;
        this.pageCount = 1;
        this.fragments.put(this.firstPosition, HomeTabFragmentFactory.Companion.newInstance());
        this.fragments.put(1, ListViewModel.Companion.newInstance(identify, typeId));
    }

    @Override
    public Fragment createFragment(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }
}
