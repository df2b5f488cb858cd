/*
 * Declares what the knockout league step-one screen must provide: showing or hiding its buttons,
 * step indicator, error, progress and content areas, running setup routines, showing dialogs,
 * storing the round list and redirecting to a league by slug. It also extends the touch, click,
 * Morpheus click and focus listener interfaces, so whatever implements it handles those events
 * itself.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.view.View;

import br.com.ralratro.cartolafc.model.entities.RoundVO;

import com.brunovieira.morpheus.Morpheus;

import java.util.List;

public interface NewLeagueKnockoutStepOneView extends View.OnTouchListener, View.OnClickListener,
        Morpheus.OnClickListener, View.OnFocusChangeListener {

    @Override
    void onFocusChange(View v, boolean hasFocus);

    void showButtonNext();
    void showButtonSave();
    void showStep();
    void hideStep();
    void shouldEnableEditMode();
    void showErrorView();
    void hideErrorView();
    void showProgress();
    void hideProgress();
    void showContentData();
    void hideContentData();
    void hideLoadingDialog();
    void setupFocusListener();
    void setupToolbar();
    void setupLimitDescription();
    void setupPrivacyOptions();
    void setupLeagueWithoutCaptainOptions();
    /**
     * Receives the list of rounds so the implementing screen can keep it.
     */
    void storageRounds(List<RoundVO> listRounds);
    void showDialogUpdatedLeague();
    void showDialogValidateName();
    void leagueNameValid();
    void redirectToLeague(String slug);
}
