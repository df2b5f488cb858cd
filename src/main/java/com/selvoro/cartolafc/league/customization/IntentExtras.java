/*
 * Reads two extras from an Intent by fixed string keys with the class-typed getters. Each returns
 * null when its key is absent, and the results are widened to Serializable and to Object.
 */
package com.selvoro.cartolafc.league.customization;

import android.content.Intent;

import com.selvoro.cartolafc.league.registration.actionbutton.view.CreatedLeagueNavigationBundle;
import com.selvoro.cartolafc.team.team.Team;

import java.io.Serializable;

public final class IntentExtras {
    public static Serializable getTeamExtra(Intent intent) {
        return intent.getSerializableExtra("TEAM_EXTRA", Team.class);
    }

    public static Object getCreateLeagueBundleExtra(Intent intent) {
        return intent.getParcelableExtra("CREATE_LEAGUE_BUNDLE_EXTRA_KEY", CreatedLeagueNavigationBundle.class);
    }
}
