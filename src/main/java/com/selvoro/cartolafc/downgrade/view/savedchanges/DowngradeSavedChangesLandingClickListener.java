/*
 * Opens the landing page on click, sending the saved-changes origin under ORIGIN_ID_EXTRA. It
 * differs from the home screen's kind 0 path only in that origin value.
 */
package com.selvoro.cartolafc.downgrade.view.savedchanges;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.selvoro.cartolafc.touchpointpro.landingpaging.LandingPageActivity;
import com.selvoro.cartolafc.touchpointpro.originid.TouchPointOrigins;

public final class DowngradeSavedChangesLandingClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Context context = view.getContext();
        String originId = TouchPointOrigins.DOWNGRADE_PRO_SAVED_CHANGES.getOriginId();
        Intent intent = new Intent(context, LandingPageActivity.class);
        intent.putExtra("ORIGIN_ID_EXTRA", originId);
        context.startActivity(intent);
    }
}
