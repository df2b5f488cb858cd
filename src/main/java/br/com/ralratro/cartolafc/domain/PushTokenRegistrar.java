package br.com.ralratro.cartolafc.domain;

import android.content.Context;
import android.content.Intent;

import com.selvoro.obderix.pushauth.PushAuthGcmRegistrationService;

/**
 * Registers the device's push token: the sign-in SDK's registration service fetches the token for
 * its sender and keeps it for push sign-in.
 */
public class PushTokenRegistrar {

    private static PushTokenRegistrar instance;

    private final Context context;

    private PushTokenRegistrar(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushTokenRegistrar getInstance(Context context) {
        if (instance == null) {
            instance = new PushTokenRegistrar(context);
        }
        return instance;
    }

    public void registerToken() {
        context.startService(new Intent(context, PushAuthGcmRegistrationService.class));
    }
}
