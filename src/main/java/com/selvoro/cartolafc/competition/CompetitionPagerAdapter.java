/*
 * Builds pager pages lazily from fragment class names, creating each page through the fragment
 * manager's FragmentFactory and labelling tabs from a parallel title list. The page count comes
 * from the class-name list, so the title list needs at least as many entries.
 */
package com.selvoro.cartolafc.competition;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class CompetitionPagerAdapter extends FragmentStatePagerAdapter {
    @NotNull
    public final List<String> fragmentClassNames;
    @NotNull
    public final FragmentManager fragmentManager;
    @NotNull
    public final List<String> pageTitles;

    public CompetitionPagerAdapter(@NotNull FragmentManager fragmentManager, @NotNull List<String> list, @NotNull List<String> list2) {
        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page reaches
        // the resumed state.
        super(fragmentManager, 1);
        this.fragmentManager = fragmentManager;
        this.fragmentClassNames = list;
        this.pageTitles = list2;
    }

    @Override
    public final int getCount() {
        return this.fragmentClassNames.size();
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        return (CharSequence) this.pageTitles.get(i);
    }

    @NotNull
    @Override
    public final Fragment getItem(int i) {
        String className = this.fragmentClassNames.get(i);
        FragmentFactory fragmentFactory = this.fragmentManager.getFragmentFactory();
        // Each call creates a new instance. With the default factory, the named class needs a
        // public no-argument constructor, and an unknown name throws.
        return fragmentFactory.instantiate(CompetitionPagerAdapter.class.getClassLoader(), className);
    }
}
