/*
 * Supplies a SplashPresenterImpl wired with session, notification-settings and friends services,
 * each fetched through its getInstance_ with the stored Context. The private constructor and
 * rebind both call init_, so the three inherited service fields are set before the object is
 * returned and set again after each Context change.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.domain.FriendsServiceImpl_;
import br.com.ralratro.cartolafc.domain.SessionServiceImpl_;
import br.com.ralratro.cartolafc.domain.SettingsNotificationServiceImpl_;

public final class SplashPresenterImpl_ extends SplashPresenterImpl {

    private Context context_;

    private SplashPresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call builds a separate presenter; nothing is cached here.
     */
    public static SplashPresenterImpl_ getInstance_(Context context) {
        return new SplashPresenterImpl_(context);
    }

    private void init_() {
        sessionService = SessionServiceImpl_.getInstance_(context_);
        settingsNotificationService = SettingsNotificationServiceImpl_
                .getInstance_(context_);
        friendsService = FriendsServiceImpl_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
