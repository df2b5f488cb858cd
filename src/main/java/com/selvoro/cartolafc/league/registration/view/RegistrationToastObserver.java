/*
 * Observer that shows each emitted value, cast to String, as a short toast on the registration
 * activity; a non-String value makes the cast throw.
 */
package com.selvoro.cartolafc.league.registration.view;

import android.widget.Toast;

import androidx.lifecycle.Observer;

public final class RegistrationToastObserver implements Observer {

    public final LordeTiaRegistrationActivity activity;

    public RegistrationToastObserver(LordeTiaRegistrationActivity a) {
        activity = a;
    }

    @Override
    public final void onChanged(Object obj) {
        String it = (String) obj;
        Toast.makeText(activity, it, Toast.LENGTH_SHORT).show();
    }
}
