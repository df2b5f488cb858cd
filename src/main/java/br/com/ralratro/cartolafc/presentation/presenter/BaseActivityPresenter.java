/*
 * Presenter contract whose only operation is logout.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

public interface BaseActivityPresenter {
    void logout();
}
