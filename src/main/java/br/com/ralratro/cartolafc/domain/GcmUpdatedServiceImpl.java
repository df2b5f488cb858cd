/*
 * On instance ID token refresh, asks the push token registrar singleton, obtained with the
 * application instance, to register the token.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.ElravexApplication_;

import com.google.android.gms.iid.InstanceIDListenerService;

public class GcmUpdatedServiceImpl extends InstanceIDListenerService {

    @Override
    public void onTokenRefresh() {
        PushTokenRegistrar.getInstance(ElravexApplication_.getInstance()).registerToken();
    }

}
