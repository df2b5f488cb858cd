/*
 * Receives the ads SDK's initialization-complete callback; the handler only reads the
 * application's static instance into a local variable.
 */
package br.com.ralratro.cartolafc;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitializationListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus status) {
        ElravexApplication application = ElravexApplication.instance;
    }

}
