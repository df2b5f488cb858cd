/*
 * shouldKeepOnScreen answers true on every call, so this condition alone never lets the splash
 * screen dismiss.
 */
package br.com.ralratro.cartolafc.deeplink;

import androidx.core.splashscreen.SplashScreen;

/* Keeps the splash screen visible. */
public final class DeepLinkSplashCondition implements SplashScreen.KeepOnScreenCondition {
    @Override
    public final boolean shouldKeepOnScreen() {
        return true;
    }
}
