/*
 * Callbacks the league-type screen offers its presenter: toolbar and font setup, knockout card
 * state, loading dialog, opening either creation screen, the creation-limit dialog and messages.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

public interface TypeLeagueView {

    void showBackToolbar();

    void setTitleToolbar();

    void setupKnockoutButton();

    void changeFontType();

    void showProgressDialog();

    void hideLoadingDialog();

    void callNewLeagueStepOneActivity();

    void callNewLordeTiaActivity();

    void showCreationLimit(boolean isPro);

    void showMessage(String constant);
}
