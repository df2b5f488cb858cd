/*
 * One click listener serves two lists and switches on kind. Kind 0 forwards an athlete tap to a
 * ClickTarget, and any other kind opens the family member menu dialog. The target and payload are
 * untyped and only cast in onClick, so the caller must pair each kind with matching objects.
 */
package app.adapter.click;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;

import app.lineup.adapter.ClickTarget;
import app.ui.family.FamilyMemberViewHolder;

import com.selvoro.obderix.connect.mobile.accountManagement.family.owner.model.FamilyMemberItem;

public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DispatchClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        // 0: athlete click, otherwise: open the family member screen
        switch (kind) {
            case 0:
                ClickTarget captain = (ClickTarget) target;
                AthleteLineUpViewModel player = (AthleteLineUpViewModel) payload;
                if (captain != null) {
                    captain.onAthleteClick(player);
                }
                break;
            default:
                // A wrong pairing of kind and target throws ClassCastException here, at click time
                // rather than at construction.
                FamilyMemberViewHolder holder = (FamilyMemberViewHolder) target;
                FamilyMemberItem item = (FamilyMemberItem) payload;
                int viewType = FamilyMemberViewHolder.VIEW_TYPE;
                Bundle bundle = new Bundle();
                bundle.putParcelable("familyMemberExtra", item);
                // Navigates from the holder's item view, not the clicked view, and passes the item
                // under the key familyMemberExtra.
                Navigation.findNavController(holder.itemView).navigate(R.id.action_familyManagementFragment_to_familyMemberMenuDialogFragment, bundle, null);
                break;
        }
    }
}
