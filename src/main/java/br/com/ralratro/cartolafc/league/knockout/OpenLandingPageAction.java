/*
 * Records the knockout invite acceptance attempt as a touchpoint origin, then opens the landing
 * page with that same origin id as an extra.
 */
package br.com.ralratro.cartolafc.league.knockout;

import touchpoint.AthleteTrackingViewModel;
import android.content.Intent;

import com.selvoro.cartolafc.touchpointpro.landingpaging.LandingPageActivity;
import com.selvoro.cartolafc.touchpointpro.originid.TouchPointOrigins;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenLandingPageAction implements Function0<Unit> {
    public final LorveMexActivity activity;

    public OpenLandingPageAction(LorveMexActivity lorveMexActivity) {
        this.activity = lorveMexActivity;
    }

    @Override
    public final Unit invoke() {
        // A new AthleteTrackingViewModel is built on each call and used only to send this origin.
        new AthleteTrackingViewModel(this.activity.getTracker()).trackOrigin(TouchPointOrigins.KNOCKOUT_LEAGUE_INVITE_ACCEPT_ATTEMPT.getOriginId());
        String originId = TouchPointOrigins.KNOCKOUT_LEAGUE_INVITE_ACCEPT_ATTEMPT.getOriginId();
        LorveMexActivity lorveMexActivity = this.activity;
        // The origin id travels under the key ORIGIN_ID_EXTRA, so the tracked id and the passed id
        // are identical.
        Intent putExtra = new Intent(this.activity, LandingPageActivity.class).putExtra("ORIGIN_ID_EXTRA", originId);
        lorveMexActivity.startActivity(putExtra);
        return null;
    }
}
