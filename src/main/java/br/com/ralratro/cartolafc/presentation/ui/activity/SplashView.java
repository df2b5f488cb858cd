/*
 * Navigation targets for the splash screen: onboarding, login, home or the required-update screen.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

public interface SplashView {

    void redirectToOnboarding();
    void redirectToLogin();
    void redirectToHome();
    void redirectToUpdate();

}
