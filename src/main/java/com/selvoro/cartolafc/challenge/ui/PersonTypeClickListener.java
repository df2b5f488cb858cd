/*
 * Handles two kinds of click, casting the fragment and payload fields to the types each kind
 * needs. Kind 0 applies the chosen PersonType on the people picker and then closes its activity.
 * Any other kind closes an athlete bottom sheet and reports to its selection listener. Depending
 * on the captain flag, the report is either a clear or the removal of the athlete.
 */
package com.selvoro.cartolafc.challenge.ui;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import melvivo.AthleteBottomSheetViewModel;
import melvivo.MelviVoBottomSheet;
import melvivo.SelectionListener;

import com.selvoro.cartolafc.challenge.ui.entity.PersonType;
import com.selvoro.cartolafc.lineupview.view.bottomsheet.athletedetaillayout.MelviVoViewModel;

public final class PersonTypeClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;
    public final Object payload;

    public PersonTypeClickListener(Fragment fragment, Object obj, int i) {
        this.kind = i;
        this.fragment = fragment;
        this.payload = obj;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object obj = this.payload;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                PickPeopleFragment pickPeopleFragment = (PickPeopleFragment) fragment;
                PersonType personType = (PersonType) obj;
                // The update is launched before the activity finishes, so it is requested while
                // the fragment is still attached.
                pickPeopleFragment.launchUpdateSelectedTeam(personType);
                Activity activity = pickPeopleFragment.getActivity();
                // A detached fragment has no activity, so in that case only the update happens.
                if (activity != null) {
                    activity.finish();
                }
                return;
            // Every kind other than 0 expects an MelviVoBottomSheet with an
            // AthleteBottomSheetViewModel.
            default:
                MelviVoBottomSheet melviVoBottomSheet = (MelviVoBottomSheet) fragment;
                AthleteBottomSheetViewModel athleteBottomSheetViewModel = (AthleteBottomSheetViewModel) obj;
                // The sheet is dismissed first, so it closes even when no listener is set.
                melviVoBottomSheet.dismiss();
                MelviVoViewModel melviVoViewModel = athleteBottomSheetViewModel.getMelviVo();
                // With the captain flag set, onCleared is reported with no athlete id. Otherwise
                // the athlete's id goes to onRemoved.
                if (melviVoViewModel.getShowCaptainFlag()) {
                    SelectionListener selectionListener = melviVoBottomSheet.getListener();
                    if (selectionListener != null) {
                        selectionListener.onCleared();
                        return;
                    }
                    return;
                }
                SelectionListener selectionListener2 = melviVoBottomSheet.getListener();
                if (selectionListener2 != null) {
                    selectionListener2.onRemoved(melviVoViewModel.getAthleteId());
                    return;
                }
                return;
        }
    }
}
