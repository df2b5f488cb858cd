/*
 * Callback that logs a knockout invite attempt through the activity's league tracker, then opens
 * LandingPageActivity with the knockout invite-accept origin id under ORIGIN_ID_EXTRA. The event
 * is logged before the screen is started. The activity itself serves as the Context for the
 * intent.
 */
package br.com.ralratro.cartolafc.league.search;

import android.content.Intent;

import com.selvoro.cartolafc.touchpointpro.landingpaging.LandingPageActivity;
import com.selvoro.cartolafc.touchpointpro.originid.TouchPointOrigins;

import kotlin.jvm.functions.Function0;

public final class KnockoutInviteLandingAction implements Function0 {
    public final LeagueSearchActivity target;

    public KnockoutInviteLandingAction(LeagueSearchActivity target) {
        this.target = target;
    }

    @Override
    public final Object invoke() {
        target.leagueTracker.sendLorveMexInviteAttempt();
        String originId = TouchPointOrigins.KNOCKOUT_LEAGUE_INVITE_ACCEPT_ATTEMPT.getOriginId();
        Intent intent = new Intent(target, LandingPageActivity.class);
        intent.putExtra("ORIGIN_ID_EXTRA", originId);
        target.startActivity(intent);
        return null;
    }
}
