/*
 * Defines the contract between the first league-setup screen and its presenter: screen setup,
 * field and error display, prefilling values when editing, and the navigation outcomes. It extends
 * View.OnClickListener so the implementing screen can itself listen to the team-count toggles.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.view.View;

import br.com.ralratro.cartolafc.model.entities.CreateLeagueVO;

public interface NewLeagueStepOneView extends View.OnClickListener {
    void setupToggleButton();

    void showSaveButton();

    void showNextButton();

    void setTitleToolbar(boolean editMode);

    void changeTypeFace();

    void setButtonBackVisibility();

    void disableAllButtons();

    void changeRoundsNumber();

    void clearErrorName();

    void clearErrorDescription();

    void setErrorName(String error);

    void setErrorDescription(String error);

    void redirectToStepTwo(CreateLeagueVO createLeagueVO);

    /**
     * Shows the full description limit before the user starts typing.
     */
    void setLimitCharDescription();

    void changeNumberRounds(int numbersRounds);

    void showMessageLimitCharacterDescription(String characters);

    void changeColorLimitCharacterDescription(int color);

    void setupLeagueName(String name);

    void setupDescription(String description);

    /**
     * Each setup…AsEnabled method checks one toggle without clearing the others.
     */
    void setupFourButtonAsEnabled();

    void setupEightButtonAsEnabled();

    void setupSixteenButtonAsEnabled();

    void setupThirtyTwoButtonAsEnabled();

    void redirectToMyLeagues(String slug);

    void hideDialog();

    void showError(String errorMessage);

    void showDialogUpdatedLeague();

    void redirectToLeaguePreRaffled(String slug);

    void addTextWatcherDescription();

    void addTextWatcherName();

    void hideStepsImage();

    /**
     * Exposes the Activity behind the view, as showRequiredUpgradeScreen uses for starting another
     * screen.
     */
    Activity getActivity();

    void showRequiredUpgradeScreen(String message);
}
