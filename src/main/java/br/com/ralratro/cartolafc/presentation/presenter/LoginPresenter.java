/*
 * Contract for the login presenter: attaching a LoginView, a checkAVC step, login through a
 * LoginActivity and logout from any Activity, plus bus binding and error callbacks inherited from
 * BusImpl.Bind and ErrorPresenter.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.app.Activity;
import android.support.annotation.NonNull;

import br.com.ralratro.cartolafc.common.BusImpl;
import br.com.ralratro.cartolafc.presentation.ui.activity.LoginActivity;
import br.com.ralratro.cartolafc.presentation.ui.activity.LoginView;

public interface LoginPresenter extends BusImpl.Bind, ErrorPresenter {

    void attachView(@NonNull LoginView loginView);

    void checkAVC();

    void performLogin(LoginActivity loginActivity);

    void performLogout(Activity activity);

}
