/*
 * Serves a fixed list of already-built fragments as pager pages, one page per list entry, in list
 * order.
 */
package com.selvoro.cartolafc.challenge.ui.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class FragmentListPagerAdapter extends FragmentStatePagerAdapter {
    @NotNull
    public final List<Fragment> fragments;

    public FragmentListPagerAdapter(@NotNull FragmentManager fragmentManager, @NotNull List<? extends Fragment> list) {
        // Behavior 0 is BEHAVIOR_SET_USER_VISIBLE_HINT, the legacy mode in which off-screen pages
        // are also resumed.
        super(fragmentManager, 0);
        // The caller's list is kept rather than copied, so later changes to it show up in getCount
        // and getItem.
        this.fragments = (List<Fragment>) list;
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @NotNull
    @Override
    public final Fragment getItem(int i) {
        return this.fragments.get(i);
    }
}
