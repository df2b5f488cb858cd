/*
 * Serves two unrelated click targets, picked by kind. Kind 0 opens the landing page tagged with
 * the downgrade home origin; any other kind forwards to a profile-grid button holder's listener.
 * The owner is read only in the non-zero branch, so kind 0 works with any owner, even null.
 */
package com.selvoro.cartolafc.downgrade.view.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.selvoro.cartolafc.touchpointpro.landingpaging.LandingPageActivity;
import com.selvoro.cartolafc.touchpointpro.originid.TouchPointOrigins;
import com.selvoro.obderix.connect.mobile.accountchooser.profileselection.grid.ProfileSelectionGridAdapter;

/** Click listener shared by two screens; {@code kind} selects which one it serves. */
public final class DowngradeHomeClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public DowngradeHomeClickListener(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Context context = view.getContext();
                String originId = TouchPointOrigins.DOWNGRADE_PRO_HOME.getOriginId();
                Intent intent = new Intent(context, LandingPageActivity.class);
                // The origin travels under ORIGIN_ID_EXTRA, the same key the saved-changes landing
                // listener uses.
                intent.putExtra("ORIGIN_ID_EXTRA", originId);
                context.startActivity(intent);
                return;
            }
            default:
                ((ProfileSelectionGridAdapter.ProfileSelectionGridButtonViewHolder) this.owner).listener.onButtonClick();
                return;
        }
    }
}
