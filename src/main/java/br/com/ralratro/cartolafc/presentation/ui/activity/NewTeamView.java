/*
 * Lists the callbacks the create-team presenter makes on its screen: filling the club and
 * sponsorship lists, showing or clearing an error for each field, progress and content visibility,
 * dialogs, and moves to other screens. The screen also has to handle spinner picks and dialog
 * button clicks, so those events go to the same object.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.AdapterView;

import br.com.ralratro.cartolafc.model.entities.ClubVO;
import br.com.ralratro.cartolafc.model.entities.SponsorshipVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;

import com.brunovieira.morpheus.Morpheus;

import java.util.List;

/**
 * Extends three listener interfaces, so any implementation must itself handle dialog clicks,
 * spinner item picks and Morpheus dialog clicks.
 */
public interface NewTeamView extends DialogInterface.OnClickListener, AdapterView.OnItemSelectedListener, Morpheus.OnClickListener {

	/**
	 * Gives the presenter an Activity for calls that need one.
	 */
	Activity getActivity();

	void setTitleToolbar();
	void hideProgress();
	void showProgress();
	void showContentTeam();
	void hideContentTeam();
	void showErrorScreen(String error);
	void exitApp();
	void insertAllClubs(List<ClubVO> clubVOList);
	void insertAllChestSponsorship(List<SponsorshipVO> sponsorshipList);
	void insertAllArmSponsorship(List<SponsorshipVO> sponsorshipList);
	void changeTypeFace();

	void addTextWatcherPlayerName();

	void addTextWatcherTeamName();

	void clearErrorPlayerName();

	void clearErrorTeamName();

	void clearErrorFavoriteTeam();

	void clearErrorArmSponsorship();

	void clearErrorChestSponsorship();

	void clearErrors();

	void setErrorPlayerName(String errorName);

	void setErrorTeamName(String errorName);

	void setErrorTeamName(@StringRes int errorId);

	void requestFocusTeamName();

	void setErrorFavoriteTeam(String errorName);

	void setErrorArmSponsorship(String errorName);

	void setErrorChestSponsorship(String errorName);

	void showUnauthorizedException(String message);
	void showRegulationDialog(TeamVO teamVO, SponsorshipVO sponsorshipArm, SponsorshipVO sponsorshipChest);

	void redirectToTeamCreated(TeamVO teamVO);

	void showDialogCreateTeam();

	void hideDialog();

	void updateChestSponsorship(List<SponsorshipVO> sponsorshipList);
	void updateArmSponsorship(List<SponsorshipVO> sponsorshipList);

	void fillFields();

	void showRequiredUpgradeScreen(String message);

	void showAgeOfMajorityDialog(String url, View view);
}
