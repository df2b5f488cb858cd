/*
 * Tab configuration strategy for TabLayoutMediator that labels each tab with the tab name of the
 * round at the same index in the activity's adapter.
 */
package com.selvoro.cartolafc.transactionhistory;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.round2.RoundsPagerAdapter;

/**
 * Configures tabs in the TabLayout using the rounds
 * provided in the adapter.
 */
public final class TransactionHistoryTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final Object target;

    public TransactionHistoryTabConfigurator(Object target) {
        this.target = target;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        TransactionHistoryActivity activity = (TransactionHistoryActivity) this.target;
        // The target is cast on every call. The position indexes the rounds list directly, so the
        // tab count must match the size of that list.
        tab.setText(activity.getAdapter().rounds.get(position).getTabName());
    }
}
