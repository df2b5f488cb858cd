package com.selvoro.cartolafc.market.starter.view;

import com.google.android.material.chip.ChipGroup;

import java.util.List;

// The market activity is the target: any position chip change reloads its market.
public final class StarterMarketChipListener implements ChipGroup.OnCheckedStateChangeListener {
    public final Object target;

    public StarterMarketChipListener(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onCheckedChanged(ChipGroup chipGroup, List list) {
        // Chip path: target must be the market activity. Any chip change only triggers a refresh;
        // the checked ids are ignored.
        StarterMarketActivity activity = (StarterMarketActivity) this.target;
        int initialValue = StarterMarketActivity.INITIAL_VALUE;
        activity.onPositionFilterChanged();
    }
}
