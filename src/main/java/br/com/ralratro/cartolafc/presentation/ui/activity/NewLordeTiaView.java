/*
 * Declares what a league form screen must provide: create or save buttons, edit mode,
 * name-validation, creation and update dialogs, and setup of focus, toolbar, description limit,
 * privacy and captain options. It also takes touch, Morpheus click and focus events itself.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.view.View;

import com.brunovieira.morpheus.Morpheus;

public interface NewLordeTiaView extends View.OnTouchListener, Morpheus.OnClickListener, View.OnFocusChangeListener {

    void showButtonCreate();
    void showButtonSave();
    void shouldEnableEditMode();
    void showDialogValidateName();
    void showDialogCreateLeague();
    void showDialogUpdatedLeague();
    void hideLoadingDialog();
    void setupFocusListener();
    void setupToolbar();
    void setupLimitDescription();
    void setupPrivacyOptions();
    void setupCaptainKnowMoreClick();
    void setupLeagueWithoutCaptainOptions();
    void leagueNameValid();
    /**
     * After creation and after an update, the screen redirects to the league by slug through
     * separate methods.
     */
    void redirectToLeagueByCreated(String slug);
    void redirectToLeagueByUpdated(String slug);

}
