/*
 * Entry screen that lets the splash presenter decide where the user goes. onCreate gives the
 * presenter an onboarding dialog controller and passes this activity to the GloboAuth instance.
 * Each onResume attaches the view, registers the presenter and asks for the application version
 * control, and onPause unregisters. The presenter answers through the SplashView redirect methods,
 * and SPLASH-origin errors send the user to login.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.os.Bundle;

import br.com.ralratro.cartolafc.NavigatorImpl;
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent;
import br.com.ralratro.cartolafc.presentation.presenter.SplashPresenter;

import com.selvoro.cartolafc.auth.globoauth.GloboAuth;
import com.selvoro.cartolafc.dialog.flags.controller.DialogController;

public class SplashActivity extends BaseActivity implements SplashView {

    SplashPresenter presenter;

    @Override
    int layoutResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The onboarding dialog controller is built with setIsByObdeRix(false) and handed over in
        // onCreate, before the first onResume.
        DialogController dialogController = new DialogController.Builder()
                .setIsByObdeRix(false)
                .setContext(this)
                .build();
        presenter.setOnboardingDialogController(dialogController);
        GloboAuth.Companion.getInstance().setActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the version check repeats each time the screen comes back to
        // the front; registering here pairs with unregister in onPause.
        presenter.attachView(this);
        presenter.register();
        presenter.recoverApplicationVersionControl();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.unregister();
    }

    @Override
    public void redirectToHome() {
        super.redirectToHome();
    }

    @Override
    public void redirectToOnboarding() {
        // Onboarding goes through NavigatorImpl, while the other redirects reuse the base
        // activity's navigation.
        NavigatorImpl.navigateOnboarding(this);
    }

    @Override
    public void redirectToLogin() {
        super.redirectToLogin(this);
    }

    @Override
    public void redirectToUpdate() {
        // The update redirect maps to the base class's required-update navigation.
        redirectToUpdateRequired();
    }

    @Override
    protected void requestError(BaseErrorEvent event) {
        // Only origin SPLASH redirects to login; other errors get no handling here.
        if (event.getOrigin() == BaseErrorEvent.SPLASH) {
            super.redirectToLogin(this);
        }
    }

    @Override
    public void onClickTooManyRequests(int errorType, int origin) {
        super.onClickTooManyRequests(errorType, origin);
        // Here origin, not errorType, is compared with SPLASH, and only after the base handling
        // runs.
        if (origin == BaseErrorEvent.SPLASH) {
            super.redirectToLogin(this);
        }
    }

}
