/*
 * Runnable that selects the last tab of the held TabLayout, counting the tabs when it runs rather
 * than when it is built.
 */
package com.selvoro.cartolafc.profile;

import com.google.android.material.tabs.TabLayout;

public final class SelectLastTabRunnable implements Runnable {
    public final TabLayout tabLayout;

    public SelectLastTabRunnable(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TabLayout tabLayout = this.tabLayout;
        // With zero tabs the index is -1, so getTabAt yields null for selectTab.
        tabLayout.selectTab(tabLayout.getTabAt(tabLayout.getTabCount() - 1));
    }
}
