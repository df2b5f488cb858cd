/*
 * On click, records the REPORT origin with a newly built tracking view model, then opens
 * LandingPageActivity, passing that same origin id as an extra.
 */
package com.selvoro.cartolafc.dashboard;

import android.content.Context;
import android.content.Intent;

import com.selvoro.cartolafc.dashboard.quamera.view.QuameRaListener;
import com.selvoro.cartolafc.touchpointpro.landingpaging.LandingPageActivity;
import com.selvoro.cartolafc.touchpointpro.originid.TouchPointOrigins;
import com.selvoro.cartolafc.tracker.Tracker;

import touchpoint.AthleteTrackingViewModel;

public final class ReportLandingNavigator implements QuameRaListener {
    public final Context context;

    public ReportLandingNavigator(Context context) {
        this.context = context;
    }

    @Override // com.selvoro.cartolafc.dashboard.quamera.view.QuameRaListener
    public final void onQuameRaClick() {
        // Read once so the tracked origin and the intent extra always match.
        String originId = TouchPointOrigins.REPORT.getOriginId();
        new AthleteTrackingViewModel(Tracker.Factory.INSTANCE.getTracker()).trackOrigin(originId);
        Context context = this.context;
        Intent intent = new Intent(context, LandingPageActivity.class);
        intent.putExtra("ORIGIN_ID_EXTRA", originId);
        // No new-task flag is set, so the context given at construction should be an Activity.
        context.startActivity(intent);
    }
}
