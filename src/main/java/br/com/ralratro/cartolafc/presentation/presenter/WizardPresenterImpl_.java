/*
 * Subclass that injects the three services of WizardPresenterImpl. getInstance_ makes a fresh
 * object on every call, and init_ fetches each service from its getInstance_ factory with the
 * stored context; rebind sets a new context and reruns init_ so all three services are fetched
 * again.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.domain.FriendsServiceImpl_;
import br.com.ralratro.cartolafc.domain.SessionServiceImpl_;
import br.com.ralratro.cartolafc.domain.SettingsNotificationServiceImpl_;

public final class WizardPresenterImpl_
    extends WizardPresenterImpl
{

    private Context context_;

    private WizardPresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static WizardPresenterImpl_ getInstance_(Context context) {
        return new WizardPresenterImpl_(context);
    }

    private void init_() {
        sessionService = SessionServiceImpl_.getInstance_(context_);
        friendsService = FriendsServiceImpl_.getInstance_(context_);
        settingsNotificationService = SettingsNotificationServiceImpl_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
