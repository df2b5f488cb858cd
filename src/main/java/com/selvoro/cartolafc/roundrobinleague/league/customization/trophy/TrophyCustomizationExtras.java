/*
 * Reads the trophy customization type out of an Intent's extras.
 */
package com.selvoro.cartolafc.roundrobinleague.league.customization.trophy;

import android.content.Intent;

import com.selvoro.cartolafc.roundrobinleague.league.customization.trophy.navigator.TrophyCustomizationType;

import java.io.Serializable;

public final class TrophyCustomizationExtras {

    static public Serializable getCustomizationType(Intent intent) {
        // The typed two-argument overload exists from Android API 33 and returns null when the key
        // is absent.
        return intent.getSerializableExtra("TYPE_EXTRA_KEY", TrophyCustomizationType.class);

    }

}
