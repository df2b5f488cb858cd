/*
 * Contract for screen state toggles: a loading dialog, progress, an error view and content.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

public interface BaseView {

    void showLoadingDialog();

    void hideLoadingDialog();

    void showProgress();

    void hideProgress();

    void showErrorView();

    void hideErrorView();

    void showContentData();

    void hideContentData();

}
