/*
 * Click handler serving two unrelated screens, chosen by type. Type 0 opens the second
 * knockout-creation step in edit mode for a league and expects a result under request code 4345.
 * Any other type pauses the family management presenter and navigates to family settings, passing
 * the list as a parcelable array list. Target and extra are cast on each click, so mismatched
 * arguments fail with ClassCastException at click time.
 */
package br.com.ralratro.cartolafc.league.knockout;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.league.creation.knockout.NewLeagueKnockoutStepTwoActivity;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;

import com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familymanagement.FamilyManagementController;
import com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familymanagement.FamilyManagementFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * For type 0, target must be a LorveMexActivity and extra a LeagueVO; for any other type, a
 * FamilyManagementFragment and a List.
 */
public final class LeagueEditOrFamilyClickListener implements View.OnClickListener {
    public final Object target;
    public final Object extra;
    public final int type;

    public LeagueEditOrFamilyClickListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0: edit the knockout league; otherwise open the family settings screen
        switch (this.type) {
            case 0:
                LorveMexActivity lorveMexActivity = (LorveMexActivity) this.target;
                LeagueVO league = (LeagueVO) this.extra;
                // A null league leaves the click without effect.
                if (league != null) {
                    Intent intent = new Intent(lorveMexActivity, NewLeagueKnockoutStepTwoActivity.class);
                    intent.putExtra("EXTRA_LEAGUE", league);
                    intent.putExtra("extra_edit_mode", true);
                    lorveMexActivity.startActivityForResult(intent, 4345);
                    return;
                }
                return;
            default:
                FamilyManagementFragment familyManagementFragment = (FamilyManagementFragment) this.target;
                List list = (List) this.extra;
                FamilyManagementController familyManagementController = familyManagementFragment.getPresenter();
                // The presenter may be absent; navigation proceeds either way.
                if (familyManagementController != null) {
                    familyManagementController.onPause();
                }
                Bundle bundle = new Bundle();
                // The list is copied into a new ArrayList because putParcelableArrayList takes
                // that type. Its elements must be Parcelable, and a null list throws
                // NullPointerException here.
                bundle.putParcelableArrayList("familyProductsExtra", new ArrayList<>(list));
                androidx.navigation.fragment.NavHostFragment.findNavController(familyManagementFragment).navigate(R.id.action_familyManagementFragment_to_familySettingsFragment, bundle, null);
                return;
        }
    }
}
