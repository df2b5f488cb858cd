/*
 * Runs the screen where a user creates a team or edits an existing one, with the presenter doing
 * validation and saving while this activity only shows what it is told. After the views are bound,
 * the presenter is attached, registered and asked for clubs. It then calls back to fill the club
 * and sponsorship spinners, show or hide progress, errors and dialogs, and redirect when a team is
 * saved. User actions (the create button, spinner picks, dialog buttons) are packed up here and
 * handed back to the presenter. The teamVO extra and isEditingTeam are the state that tells
 * creation from editing.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.domain.LoginService;
import br.com.ralratro.cartolafc.domain.LoginServiceImpl;
import br.com.ralratro.cartolafc.model.entities.ClubVO;
import br.com.ralratro.cartolafc.model.entities.SponsorshipVO;
import br.com.ralratro.cartolafc.model.entities.TeamEditionVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent;
import br.com.ralratro.cartolafc.presentation.presenter.CreateNewTeamPresenter;
import br.com.ralratro.cartolafc.presentation.presenter.CreateNewTeamPresenterImpl;
import br.com.ralratro.cartolafc.presentation.ui.adapter.ArmSponsorshipAdapter;
import br.com.ralratro.cartolafc.presentation.ui.adapter.ChestSponsorshipAdapter;
import br.com.ralratro.cartolafc.presentation.ui.adapter.ClubsAdapter;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontType;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontTypeImpl;
import br.com.ralratro.cartolafc.presentation.ui.views.DialogAgeOfMajority;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomButton;
import br.com.ralratro.cartolafc.presentation.ui.views.MorpheusDialog;

import com.brunovieira.morpheus.Morpheus;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_create_new_team)
public class NewTeamActivity extends BaseActivity implements NewTeamView {

	@ViewById(R.id.activity_create_new_team_name_textview)
	AppCompatTextView appCompatTextViewTeamName;

	@ViewById(R.id.activity_create_new_team_name_edittext)
	AppCompatEditText appCompatEditTextTeamName;

	@ViewById(R.id.activity_create_new_team_player_name_textview)
	AppCompatTextView appCompatTextViewPlayerName;

	@ViewById(R.id.activity_create_new_team_player_name_edittext)
	AppCompatEditText appCompatEditTextPlayerName;

	@ViewById(R.id.activity_create_new_team_favorite_team_textview)
	AppCompatTextView appCompatTextViewFavoriteTeam;

	@ViewById(R.id.activity_create_new_team_clubs_spinner)
	AppCompatSpinner appCompatSpinnerClubs;

	@ViewById(R.id.activity_create_new_team_chest_sponsorship_textview)
	AppCompatTextView appCompatTextViewChestSponsorship;

	@ViewById(R.id.activity_create_new_team_chest_sponsorship_spinner)
	AppCompatSpinner appCompatSpinnerChestSponsorship;

	@ViewById(R.id.activity_create_new_team_arm_sponsorship_textview)
	AppCompatTextView appCompatTextViewSponsorship;

	@ViewById(R.id.activity_create_new_team_arm_sponsorship_spinner)
	AppCompatSpinner appCompatSpinnerArmSponsorship;

	@ViewById(R.id.activity_create_new_team_error_team_name)
	AppCompatTextView appCompatTextViewErrorTeamName;

	@ViewById(R.id.activity_create_new_team_error_player_name)
	AppCompatTextView appCompatTextViewErrorPlayerName;

	@ViewById(R.id.activity_create_new_team_error_favorite_team)
	AppCompatTextView appCompatTextViewErrorFavoriteTeam;

	@ViewById(R.id.activity_create_new_team_error_chest_sponsorship)
	AppCompatTextView appCompatTextViewErrorChestSponsorship;

	@ViewById(R.id.activity_create_new_team_error_arm_sponsorship)
	AppCompatTextView appCompatTextViewErrorArmSponsorship;

	@ViewById(R.id.view_modal_header_textview_title)
	AppCompatTextView appCompatTextViewToolbarTitle;

	@ViewById(R.id.activity_new_league_step_one_content_data)
	View contentNewTeam;

	@ViewById(R.id.activity_create_new_team_progress)
	ProgressBar progress;

	@ViewById(R.id.activity_create_new_team_logout)
	CustomButton logoutButton;

	@ViewById(R.id.activity_create_new_team_create_team)
	CustomButton createTeamButton;

	@Bean
	ClubsAdapter clubsAdapter;

	@Bean
	ChestSponsorshipAdapter chestSponsorshipAdapter;

	@Bean
	ArmSponsorshipAdapter armSponsorshipAdapter;

	@Bean(LoginServiceImpl.class)
	LoginService loginService;

	@Bean(CreateNewTeamPresenterImpl.class)
	CreateNewTeamPresenter createNewTeamPresenter;

	@Bean(FontTypeImpl.class)
	FontType fontTypeImpl;

	/**
	 * Null when the screen opens for a brand-new team; clickToCreateTeam then uses an empty TeamVO
	 * instead, and fillFields leaves the form blank.
	 */
	@Extra("MY_TEAM")
	TeamVO teamVO;

	/**
	 * Both dialogs are built in afterViews, so they stay null until the views are bound.
	 */
	DialogAgeOfMajority ageOfMajorityDialog;
	MorpheusDialog morpheusDialog;

	/**
	 * Set to true only by fillFields when a team was passed in, and sent to the presenter in every
	 * TeamEditionVO.
	 */
	private boolean isEditingTeam = false;

	TextWatcher textWatcherTeamName;
	TextWatcher textWatcherPlayerName;

	@AfterViews
	public void afterViews() {

		ageOfMajorityDialog = new DialogAgeOfMajority(this);
		morpheusDialog = new MorpheusDialog(this);

		// The view is attached before register and recoverClubs so that results from those calls
		// can reach this activity; register is paired with unregister in onDestroy.
		createNewTeamPresenter.attachView(this);
		createNewTeamPresenter.register();
		createNewTeamPresenter.recoverClubs();
	}

	@Override
	protected void onDestroy() {
		// Unregisters before the base teardown, undoing the register call made in afterViews.
		createNewTeamPresenter.unregister();
		super.onDestroy();
	}

	@Override
	public void showAgeOfMajorityDialog(final String url, final View view) {
		// The view argument is the spinner that picked an opt-in sponsor. Accepting only closes
		// the dialog and keeps the pick, while declining or cancelling also resets that spinner
		// through cancelSelection.
		ageOfMajorityDialog.showAgeOfMajorityDialog(url, new DialogAgeOfMajority.Listener() {

			@Override
			public void acceptCondition(Morpheus dialog, View v) {
				ageOfMajorityDialog.hideDialogAgeOfMajority();

			}

			@Override
			public void declineCondition(Morpheus dialog, View v) {
				ageOfMajorityDialog.hideDialogAgeOfMajority();
				cancelSelection(view);
			}

			@Override
			public void cancelCondition(Morpheus dialog, View v) {
				ageOfMajorityDialog.hideDialogAgeOfMajority();
				cancelSelection(view);
			}
		});
	}

	@Override
	public void addTextWatcherPlayerName() {
		textWatcherPlayerName = new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
				// Hides the error once the text reaches three characters: typing "Ana" clears it,
				// "An" leaves it as it was. A shorter text never shows the error again; only
				// validation does that.
				if (charSequence.length() >= 3) {
					clearErrorPlayerName();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		};
		appCompatEditTextPlayerName.addTextChangedListener(textWatcherPlayerName);
	}

	@Override
	public void addTextWatcherTeamName() {
		textWatcherTeamName = new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
				if (charSequence.length() >= 3) {
					clearErrorTeamName();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		};
		appCompatEditTextTeamName.addTextChangedListener(textWatcherTeamName);
	}

	@Override
	public void clearErrorPlayerName() {
		// Each clear method hides its label and also empties its text, so a later set call starts
		// from nothing.
		appCompatTextViewErrorPlayerName.setVisibility(View.GONE);
		appCompatTextViewErrorPlayerName.setText(null);
	}

	@Override
	public void clearErrorTeamName() {
		appCompatTextViewErrorTeamName.setVisibility(View.GONE);
		appCompatTextViewErrorTeamName.setText(null);
	}

	@Override
	public void clearErrorFavoriteTeam() {
		appCompatTextViewErrorFavoriteTeam.setVisibility(View.GONE);
		appCompatTextViewErrorFavoriteTeam.setText(null);
	}

	@Override
	public void clearErrorArmSponsorship() {
		appCompatTextViewErrorArmSponsorship.setVisibility(View.GONE);
		appCompatTextViewErrorArmSponsorship.setText(null);
	}

	@Override
	public void clearErrorChestSponsorship() {
		appCompatTextViewErrorChestSponsorship.setVisibility(View.GONE);
		appCompatTextViewErrorChestSponsorship.setText(null);
	}

	@Override
	public void clearErrors() {
		clearErrorPlayerName();
		clearErrorTeamName();
		clearErrorFavoriteTeam();
		clearErrorArmSponsorship();
		clearErrorChestSponsorship();
	}

	@Override
	public void setErrorPlayerName(String errorName) {
		appCompatTextViewErrorPlayerName.setText(errorName);
		appCompatTextViewErrorPlayerName.setVisibility(View.VISIBLE);
	}

	@Override
	public void setErrorTeamName(String errorName) {
		appCompatTextViewErrorTeamName.setText(errorName);
		appCompatTextViewErrorTeamName.setVisibility(View.VISIBLE);
	}

	/**
	 * Resolves the string resource and hands it to the String overload, which sets the text and
	 * makes the label visible.
	 */
	@Override
	public void setErrorTeamName(@StringRes int errorId) {
		setErrorTeamName(getString(errorId));
	}

	@Override
	public void requestFocusTeamName() {
		// In touch mode a view takes focus only if it is focusable in touch mode, so that flag is
		// set before requestFocus.
		appCompatTextViewTeamName.setFocusableInTouchMode(true);
		appCompatTextViewTeamName.requestFocus();
	}

	@Override
	public void setErrorFavoriteTeam(String errorName) {
		appCompatTextViewErrorFavoriteTeam.setText(errorName);
		appCompatTextViewErrorFavoriteTeam.setVisibility(View.VISIBLE);
	}

	@Override
	public void setErrorArmSponsorship(String errorName) {
		appCompatTextViewErrorArmSponsorship.setText(errorName);
		appCompatTextViewErrorArmSponsorship.setVisibility(View.VISIBLE);
	}

	@Override
	public void setErrorChestSponsorship(String errorName) {
		appCompatTextViewErrorChestSponsorship.setText(errorName);
		appCompatTextViewErrorChestSponsorship.setVisibility(View.VISIBLE);
	}

	@Override
	public void setTitleToolbar() {
		appCompatTextViewToolbarTitle.setText(getString(R.string.activity_create_new_team_title));
	}

	@Override
	public void hideProgress() {
		progress.setVisibility(View.GONE);
	}

	@Override
	public void showProgress() {
		progress.setVisibility(View.VISIBLE);
	}

	@Override
	public void showContentTeam() {
		contentNewTeam.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideContentTeam() {
		contentNewTeam.setVisibility(View.GONE);
	}

	@Override
	public void showErrorScreen(String message) {
		showErrorDialog(message);
	}

	@Override
	public void exitApp() {
		// Logs out first and then sends the user to the login screen. Reached from the exit
		// dialog's main button and from any DialogInterface click.
		loginService.performLogout(this);
		redirectToLogin(this);
	}

	@Override
	public void insertAllClubs(List<ClubVO> clubVOList) {
		// The adapter is cleared before adding, so a second delivery replaces the clubs instead of
		// appending them.
		clubsAdapter.clear();
		clubsAdapter.addAll(clubVOList);
		appCompatSpinnerClubs.setAdapter(clubsAdapter);
		appCompatSpinnerClubs.setOnItemSelectedListener(this);
	}

	@Override
	public void insertAllChestSponsorship(List<SponsorshipVO> sponsorshipList) {
		chestSponsorshipAdapter.setOrderRankingLeagueList(sponsorshipList);
		appCompatSpinnerChestSponsorship.setAdapter(chestSponsorshipAdapter);
		// Starts at position 0, which is also where cancelSelection returns the spinner when the
		// age check is declined.
		appCompatSpinnerChestSponsorship.setSelection(0);
		appCompatSpinnerChestSponsorship.setOnItemSelectedListener(this);
	}

	@Override
	public void insertAllArmSponsorship(List<SponsorshipVO> sponsorshipList) {
		armSponsorshipAdapter.setSponsorShipList(sponsorshipList);
		appCompatSpinnerArmSponsorship.setAdapter(armSponsorshipAdapter);
		appCompatSpinnerArmSponsorship.setSelection(0);
		appCompatSpinnerArmSponsorship.setOnItemSelectedListener(this);
	}

	@Override
	public void updateArmSponsorship(List<SponsorshipVO> sponsorshipList) {
		armSponsorshipAdapter.setSponsorShipList(sponsorshipList);
		// The new list goes into the adapter already shown; the spinner is re-bound only if it is
		// not yet using this adapter.
		if (appCompatSpinnerArmSponsorship.getAdapter() != armSponsorshipAdapter) {
			appCompatSpinnerArmSponsorship.setAdapter(armSponsorshipAdapter);
		}
	}

	@Override
	public void updateChestSponsorship(List<SponsorshipVO> sponsorshipList) {
		chestSponsorshipAdapter.setOrderRankingLeagueList(sponsorshipList);
		if (appCompatSpinnerChestSponsorship.getAdapter() != chestSponsorshipAdapter) {
			appCompatSpinnerChestSponsorship.setAdapter(chestSponsorshipAdapter);
		}
	}

	@Override
	public void changeTypeFace() {
		// Labels and inputs get the regular face, and the two buttons get the bold one.
		appCompatTextViewTeamName.setTypeface(fontTypeImpl.getOpenSansRegular());
		appCompatEditTextTeamName.setTypeface(fontTypeImpl.getOpenSansRegular());
		appCompatTextViewPlayerName.setTypeface(fontTypeImpl.getOpenSansRegular());
		appCompatEditTextPlayerName.setTypeface(fontTypeImpl.getOpenSansRegular());
		appCompatTextViewFavoriteTeam.setTypeface(fontTypeImpl.getOpenSansRegular());
		appCompatTextViewChestSponsorship.setTypeface(fontTypeImpl.getOpenSansRegular());
		appCompatTextViewSponsorship.setTypeface(fontTypeImpl.getOpenSansRegular());
		createTeamButton.setTypeface(fontTypeImpl.getProximaNovaBold());
		logoutButton.setTypeface(fontTypeImpl.getProximaNovaBold());
	}

	@Override
	public void showUnauthorizedException(String message) {
		morpheusDialog.showUnauthorizedDialog(message, this);
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public void showRegulationDialog(TeamVO teamVO, SponsorshipVO sponsorshipArm, SponsorshipVO sponsorshipChest) {
		// No dialog is shown: the team goes straight to the presenter to be saved.
		createNewTeamPresenter.saveTeam(teamVO);
	}

	@Override
	public void redirectToTeamCreated(TeamVO teamVO) {
		// Hands the saved team's images and names to the next screen. finish then removes this
		// screen, so going back does not return to the form.
		CreatedTeamActivity_.intent(this).extra("TEAM_USER_URL", teamVO.getProfilePicture())
				.extra("TEAM_SHIELD_URL", teamVO.getShieldPicture())
				.extra("TEAM_SHIRT_URL", teamVO.getTeamShirtImage())
				.extra("TEAM_PLAYER_NAME", teamVO.getPlayerName())
				.extra("TEAM_NAME", teamVO.getTeamName()).start();
		finish();
	}

	@Override
	public void showDialogCreateTeam() {
		morpheusDialog.showLoadingDialog(R.string.activity_create_new_team_dialog_message);
	}

	@Override
	public void hideDialog() {
		morpheusDialog.hideLoadingDialog();
	}

	@Override
	public void showRequiredUpgradeScreen(String message) {
		UpdateRequiredActivity_.intent(this).start().withAnimation(R.anim.anim_screen_slide_in_top, R.anim.anim_screen_slide_out_bottom);

	}

	@Click(R.id.activity_create_new_team_create_team)
	void clickToCreateTeam() {
		// Builds the form state from whatever the inputs hold now. A spinner without an adapter
		// yields a null selection, and the presenter decides whether the fields are valid.
		// onErrorRetry calls this again to resend the same inputs.
		TeamEditionVO teamEditionVO = new TeamEditionVO();

		teamEditionVO.setPlayerName(appCompatEditTextPlayerName.getText().toString());
		teamEditionVO.setTeamName(appCompatEditTextTeamName.getText().toString());
		teamEditionVO.setTeamVO(teamVO != null ? teamVO : new TeamVO());
		teamEditionVO.setClubVO((ClubVO) appCompatSpinnerClubs.getSelectedItem());
		teamEditionVO.setArmSponsorship((SponsorshipVO) appCompatSpinnerArmSponsorship.getSelectedItem());
		teamEditionVO.setChestSponsorship((SponsorshipVO) appCompatSpinnerChestSponsorship.getSelectedItem());
		teamEditionVO.setEditing(isEditingTeam);

		createNewTeamPresenter.validateFields(teamEditionVO);
	}

	@Click(R.id.activity_create_new_team_logout)
	void clickToLogOut() {
		// Only asks for confirmation; onClickDialog and onClick act on the answer.
		morpheusDialog.showExitDialog(this);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		{
			// Stays null for the club spinner, so the opt-in check below is skipped for club
			// picks.
			SponsorshipVO sponsorshipVO = null;
			switch (parent.getId()) {
				case R.id.activity_create_new_team_clubs_spinner:
					clearErrorFavoriteTeam();
					break;
				case R.id.activity_create_new_team_arm_sponsorship_spinner:
					sponsorshipVO = (SponsorshipVO) armSponsorshipAdapter.getItem(position);
					// The chosen arm sponsor is passed with the chest spinner, the other
					// sponsorship spinner; the chest case below mirrors this.
					createNewTeamPresenter.updateSponsorship(sponsorshipVO, appCompatSpinnerChestSponsorship);
					clearErrorArmSponsorship();
					break;
				case R.id.activity_create_new_team_chest_sponsorship_spinner:
					sponsorshipVO = (SponsorshipVO) chestSponsorshipAdapter.getItem(position);
					createNewTeamPresenter.updateSponsorship(sponsorshipVO, appCompatSpinnerArmSponsorship);
					clearErrorChestSponsorship();
					break;

			}
			// An opt-in sponsor triggers the age check, using its brand image and the spinner that
			// chose it. For example, picking an opt-in arm sponsor at position 2 shows the dialog,
			// and declining sets the arm spinner back to 0.
			if (sponsorshipVO != null && sponsorshipVO.isOptIn()) {
				showAgeOfMajorityDialog(sponsorshipVO.getSponsorBrandImage(), parent);
			}

		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {

	}

	@Override
	public void onClickDialog(@NonNull Morpheus dialog, @NonNull View view) {
		// Only the dialog's main button logs out; every other button just hides the exit dialog.
		switch (view.getId()) {
			case R.id.view_exit_dialog_main_button:
				dialog.dismiss();
				exitApp();
				break;
			default:
				morpheusDialog.hideExitDismiss();
				break;
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Dismisses and exits no matter which button was pressed, since the button index is not
		// read.
		dialog.dismiss();
		exitApp();
	}

	private void cancelSelection(View parent) {
		// Only the two sponsorship spinners are reset; any other id falls through and changes
		// nothing.
		switch (parent.getId()) {
			case R.id.activity_create_new_team_chest_sponsorship_spinner:
				appCompatSpinnerChestSponsorship.setSelection(0);
				break;
			case R.id.activity_create_new_team_arm_sponsorship_spinner:
				appCompatSpinnerArmSponsorship.setSelection(0);
				break;
		}
	}

	@Override
	public void fillFields() {
		// Edit mode: the saved names are copied in, and if they are three or more characters the
		// text watchers clear those errors. The club is matched by id through the adapter, which
		// must already hold the clubs.
		if (teamVO != null) {
			appCompatEditTextTeamName.setText(teamVO.getTeamName());
			appCompatEditTextPlayerName.setText(teamVO.getPlayerName());
			int position = clubsAdapter.getItemPosition(teamVO.getClubId());
			appCompatSpinnerClubs.setSelection(position);
			isEditingTeam = true;
		}
	}

	@Override
	int layoutResId() {
		// The generated subclass sets the layout in onCreate.
		return 0;
	}

	protected void handleErrorAndShouldContinueToDefault(BaseErrorEvent errorEvent) {
		//Do nothing by default
	}

	@Override
	public void onErrorRetry() {
		// Retrying resends the form exactly as it stands now.
		clickToCreateTeam();
	}

	@Override
	public void onErrorClosed() {
		// Closing the error dialog shows the form content again.
		showContentTeam();
	}
}
