/*
 * Declares a splash screen presenter that attaches its SplashView, asks for application version
 * control data and receives a DialogController for onboarding, on top of what Bus.Bind brings.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.presentation.ui.activity.SplashView;

import com.selvoro.cartolafc.dialog.flags.controller.DialogController;

public interface SplashPresenter extends Bus.Bind {

    void attachView(SplashView view);

    void recoverApplicationVersionControl();

    void setOnboardingDialogController(DialogController controller);

}
