/*
 * Handles clicks for one of two targets chosen by kind. With kind 0 the target is a
 * LandingPageActivity, and the click starts coroutine work through kotlinx.coroutines.g_2.c. With
 * any other kind the target is a FamilyMemberRemovalFragment, and the click acts as a back press
 * on its host activity.
 */
package com.selvoro.cartolafc.touchpointpro.landingpaging;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import br.com.ralratro.cartolafc.auth.CoroutineScopes;

import com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familymemberremoval.FamilyMemberRemovalFragment;

import kotlinx.coroutines.Y_2;

/**
 * Click listener shared by two screens; {@code kind} selects which target it acts on.
 */
public final class LandingPageOnClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public LandingPageOnClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    LandingPageActivity activity = (LandingPageActivity) target;
                    // Differs from LandingPageClickListener only in the block it passes here,
                    // LandingPageActivity$onCreate$1$2$1.
                    kotlinx.coroutines.g_2.c(CoroutineScopes.create(Y_2.c), null, null,
                            new LandingPageActivity$onCreate$1$2$1(activity, null), 3);
                    return;
                }
            default:
                {
                    // Any kind other than 0 lands here, so a target that is not a
                    // FamilyMemberRemovalFragment throws ClassCastException.
                    Fragment fragment = (FamilyMemberRemovalFragment) target;
                    ComponentActivity activity = fragment.getActivity();
                    // getActivity is null when the fragment is not attached, and the click then
                    // does nothing.
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    return;
                }
        }
    }
}
