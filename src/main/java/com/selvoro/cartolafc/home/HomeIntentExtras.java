/*
 * Static helpers that read typed Serializable extras from an Intent under fixed keys.
 */
package com.selvoro.cartolafc.home;

import android.content.Intent;

import com.selvoro.cartolafc.home.deeplink.DeeplinkTarget;
import com.selvoro.cartolafc.team.team.Team;

import java.io.Serializable;

public final class HomeIntentExtras {

    /**
     * Uses the class-checked getSerializableExtra overload, which exists from Android API 33, and
     * yields null when the key is absent or the type does not match.
     */
    public static final Serializable getTeam(Intent $this$team) {
        return $this$team.getSerializableExtra("TEAM_KEY", Team.class);
    }

    public static final Serializable getDeeplinkTarget(Intent $this$deeplinkTarget) {
        return $this$deeplinkTarget.getSerializableExtra("TARGET_EXTRA", DeeplinkTarget.class);
    }
}
