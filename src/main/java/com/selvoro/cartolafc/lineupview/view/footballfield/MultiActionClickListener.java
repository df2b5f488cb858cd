/*
 * One click listener class that serves two unrelated screens, chosen by kind. Kind 0 treats
 * target, first and second as a field position layout, its callback and its view model. Every
 * other kind treats them as a family member management fragment, an owner name and a product list:
 * it asks the presenter to refresh, then navigates to the products screen with both values in a
 * Bundle.
 */
package com.selvoro.cartolafc.lineupview.view.footballfield;

import android.os.Bundle;
import android.view.View;

import com.selvoro.obderix.connect.mobile.accountManagement.family.member.membermanagement.FamilyMemberManagementFragment;
import com.selvoro.obderix.connect.mobile.accountManagement.family.member.membermanagement.FamilyMemberManagementHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * The casts in onClick depend on kind, so arguments of the wrong types for the given kind
     * throw ClassCastException on click.
     */
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    public MultiActionClickListener(Object target, int kind, Object first, Object second) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        Object target = this.target;
        // Kind 0 handles a tap on a field position; any other kind opens the family products screen.
        switch (kind) {
            case 0:
                {
                    FieldPositionLayout layout = (FieldPositionLayout) target;
                    FieldPositionCallback positionCallback = (FieldPositionCallback) first;
                    FieldPositionViewModel position = (FieldPositionViewModel) second;
                    // Read at tap time: a non-DEFAULT layout clears, a DEFAULT one adds this
                    // position.
                    if (layout.status != FieldPositionStatusEnum.DEFAULT) {
                        positionCallback.onClear();
                    } else {
                        positionCallback.onAdd(position);
                    }
                    return;
                }
            default:
                {
                    FamilyMemberManagementFragment fragment = (FamilyMemberManagementFragment) target;
                    String ownerName = (String) first;
                    List products = (List) second;
                    FamilyMemberManagementHandler handler = fragment.getPresenter();
                    // A null presenter only skips the refresh; navigation still takes place.
                    if (handler != null) {
                        handler.onRefresh();
                    }
                    Bundle bundle = new Bundle();
                    // The list is copied into a new ArrayList because putParcelableArrayList takes
                    // an ArrayList; its elements must be Parcelable.
                    bundle.putParcelableArrayList("familyProductsExtra", new ArrayList<>((Collection) products));
                    bundle.putString("familyOwnerNameExtra", ownerName);
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_familyMemberManagementFragment_to_familyMemberProductsFragment, bundle, null);
                    return;
                }
        }
    }
}
