/*
 * Runnable that swaps the contents of the activity pager adapter for a given list and rebinds
 * every page.
 */
package com.selvoro.cartolafc.downgrade.view;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class DowngradeListUpdater implements Runnable {
    public final DowngradeActivity activity;
    public final List items;

    public DowngradeListUpdater(DowngradeActivity activity, List list) {
        this.activity = activity;
        this.items = list;
    }

    @Override
    public final void run() {
        DowngradePagerAdapter downgradePagerAdapter = null;
        RecyclerView.Adapter adapter = activity.getViewPager().getAdapter();
        // When the pager has no adapter, or one of another type, the list is dropped and nothing
        // changes.
        if (adapter instanceof DowngradePagerAdapter) {
            downgradePagerAdapter = (DowngradePagerAdapter) adapter;
        }
        if (downgradePagerAdapter != null) {
            List<Object> list = items;
            // Clearing and refilling keeps the adapter's own final list; notifyDataSetChanged is
            // needed because no per-item changes are reported.
            downgradePagerAdapter.items.clear();
            downgradePagerAdapter.items.addAll(list);
            downgradePagerAdapter.notifyDataSetChanged();
        }
    }
}
