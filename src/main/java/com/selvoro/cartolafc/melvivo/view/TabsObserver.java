/*
 * Shows or hides the chart area according to the chart UI state. With a state, it reveals the tab
 * layout, score section title and divider. It then applies the chip group's checked chip to the
 * new state at once and installs a ChartCheckedListener carrying this state for later chip
 * changes. With null, it hides those three views and the chart container.
 */
package com.selvoro.cartolafc.melvivo.view;

import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.material.chip.ChipGroup;

import chartstate.ChartUiState;

public final class TabsObserver implements Observer {
    public final AthleteActivity activity;

    public TabsObserver(AthleteActivity athleteActivity) {
        this.activity = athleteActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ChartUiState chartUiState = (ChartUiState) obj;
        AthleteActivity athleteActivity = this.activity;
        if (chartUiState != null) {
            View tabLayout = athleteActivity.tabLayout.getValue();
            if (tabLayout != null) {
                tabLayout.setVisibility(0);
            }
            View scoreSectionTitle = athleteActivity.scoreSectionTitle.getValue();
            if (scoreSectionTitle != null) {
                scoreSectionTitle.setVisibility(0);
            }
            View chartDivider = athleteActivity.chartDivider.getValue();
            if (chartDivider != null) {
                chartDivider.setVisibility(0);
            }
            ChipGroup chipGroup = athleteActivity.chartChipGroup.getValue();
            if (chipGroup != null) {
                // Applying the current selection now makes the chart reflect the new state without
                // waiting for a chip change; when no chip is checked, the id passed is -1.
                athleteActivity.onChartTypeSelected(chipGroup.getCheckedChipId(), chartUiState);
                // The listener is replaced on every update, so later chip changes always use the
                // latest state.
                chipGroup.setOnCheckedChangeListener(new ChartCheckedListener(athleteActivity, chartUiState));
            }
        } else {
            View tabLayout = athleteActivity.tabLayout.getValue();
            if (tabLayout != null) {
                tabLayout.setVisibility(8);
            }
            View scoreSectionTitle = athleteActivity.scoreSectionTitle.getValue();
            if (scoreSectionTitle != null) {
                scoreSectionTitle.setVisibility(8);
            }
            View chartDivider = athleteActivity.chartDivider.getValue();
            if (chartDivider != null) {
                chartDivider.setVisibility(8);
            }
            // The non-null branch never sets the chart container's visibility directly; it is only
            // hidden here.
            View chartContainer = athleteActivity.chartContainer.getValue();
            if (chartContainer != null) {
                chartContainer.setVisibility(8);
            }
        }
    }
}
