package com.selvoro.cartolafc.teamview.registration.view;

import android.content.Intent;

import com.selvoro.cartolafc.teamview.registration.navigator.Type;

public final class RegistrationTypeExtras {
    public static Object readType(Intent intent) {
        // Uses the typed getParcelableExtra overload, which needs API 33, and returns null when
        // the intent has no such extra.
        return intent.getParcelableExtra("TYPE_EXTRA", Type.class);
    }
}
