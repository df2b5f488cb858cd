/*
 * Runnable that selects the last tab of the held TabLayout when run.
 */
package com.selvoro.cartolafc.transactionhistory;

import com.google.android.material.tabs.TabLayout;

/**
 * Moves to the last tab.
 */
public final class TransactionHistoryTabSelector implements Runnable {
    public final TabLayout tabLayout;

    public TransactionHistoryTabSelector(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public final void run() {
        TabLayout tabLayout = this.tabLayout;
        // With five tabs this selects index 4. With zero tabs the index is -1, and getTabAt
        // returns null for it.
        tabLayout.selectTab(tabLayout.getTabAt(tabLayout.getTabCount() - 1));
    }
}
