/*
 * Reads the ACTION_TYPE_KEY extra of an Intent as an ActionType, typed only as Serializable, and
 * gives null when that extra is absent.
 */
package com.selvoro.cartolafc.sponsors.registration;

import android.content.Intent;

import java.io.Serializable;

public final class SponsorsRegistrationIntents {

    public static Serializable getActionType(Intent intent) {
        return intent.getSerializableExtra("ACTION_TYPE_KEY", ActionType.class);
    }

}
