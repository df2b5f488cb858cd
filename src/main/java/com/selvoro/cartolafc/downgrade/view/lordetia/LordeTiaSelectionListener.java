/*
 * Moves the selection in the classic-leagues adapter to this row. It clears the flag on each
 * selected item and refreshes each cleared row, then marks its own model selected and refreshes
 * its stored position.
 */
package com.selvoro.cartolafc.downgrade.view.lordetia;

import android.widget.CompoundButton;

import kotlin.collections.CollectionsKt;

public final class LordeTiaSelectionListener implements CompoundButton.OnCheckedChangeListener {
    public final DowngradeClassicLeaguesAdapter adapter;
    public final DowngradeLordeTiaViewModel model;
    public final int position;

    public LordeTiaSelectionListener(DowngradeClassicLeaguesAdapter downgradeClassicLeaguesAdapter, DowngradeLordeTiaViewModel downgradeLordeTiaViewModel, int i) {
        this.adapter = downgradeClassicLeaguesAdapter;
        this.model = downgradeLordeTiaViewModel;
        this.position = i;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The checked flag z is not read, so this reselection also runs on uncheck events;
        // CheckedChangeCallbackListener passes only checks.
        DowngradeClassicLeaguesAdapter downgradeClassicLeaguesAdapter = adapter;
        int i = 0;
        for (Object obj : downgradeClassicLeaguesAdapter.getItems()) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // Every adapter item must be a DowngradeLordeTiaViewModel, or this cast throws.
            DowngradeLordeTiaViewModel downgradeLordeTiaViewModel = (DowngradeLordeTiaViewModel) obj;
            if (downgradeLordeTiaViewModel.isSelected()) {
                downgradeLordeTiaViewModel.setSelected(false);
                // Example: with row 1 selected and this listener at position 3, row 1 is cleared
                // and refreshed here, then row 3 is set and refreshed below.
                downgradeClassicLeaguesAdapter.notifyItemChanged(i);
            }
            i = i2;
        }
        model.setSelected(true);
        downgradeClassicLeaguesAdapter.notifyItemChanged(this.position);
    }
}
