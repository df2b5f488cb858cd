/*
 * A single click listener class serving two screens, chosen by the variant given at construction.
 * Variant 0 opens a CarouselView over the lineup fragment's activity and runs the bench details
 * action when the carousel completes. Every other variant calls onStart on a family management
 * fragment.
 */
package com.selvoro.cartolafc.lineupview.view;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ui2.CarouselView;

import com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familymanagement.FamilyManagementFragment;

public final class BenchDetailsClickListener implements View.OnClickListener {
    // Selects which of the merged click handlers runs
    public final int variant;
    public final Fragment fragment;

    /**
     * The fragment must match the variant: 0 needs a LineUpFragment and any other value a
     * FamilyManagementFragment, or the cast in onClick throws ClassCastException.
     */
    public BenchDetailsClickListener(Fragment fragment2, int i) {
        this.variant = i;
        this.fragment = fragment2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        Fragment fragment2 = this.fragment;
        switch (i) {
            case 0:
                LineUpFragment lineUpFragment = (LineUpFragment) fragment2;
                FragmentActivity activity = lineUpFragment.getActivity();
                // A detached lineup fragment shows nothing.
                if (activity != null) {
                    CarouselView carouselView = new CarouselView(activity);
                    carouselView.onCompleted = new OnClickBenchDetailsAction(lineUpFragment, activity);
                    carouselView.show();
                    return;
                }
                return;
            default:
                FamilyManagementFragment familyManagementFragment = (FamilyManagementFragment) fragment2;
                familyManagementFragment.onStart();
                return;
        }
    }
}
