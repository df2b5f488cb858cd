/*
 * Reads the Team stored in an Intent under a fixed extra key, returning null when the extra is
 * absent.
 */
package br.com.ralratro.cartolafc.navigator;

import android.content.Intent;

import com.selvoro.cartolafc.team.team.Team;

import java.io.Serializable;

public final class TeamExtras {

    public static Serializable getTeam(Intent intent) {
        return intent.getSerializableExtra("TEAM_EXTRA_KEY", Team.class);
    }
}
