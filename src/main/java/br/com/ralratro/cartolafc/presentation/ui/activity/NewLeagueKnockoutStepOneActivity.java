/*
 * Collects the first step of a knockout league form (name, description, privacy, captain rule and
 * bracket size) and either passes it to a second step for a new league or saves it for an existing
 * one. The presenter loads the season rounds into roundVOList, and each toggle click turns a round
 * count into a start/end date range from those rounds. The validity flags are recomputed on focus
 * loss, on typing and on radio changes, and manageButtonNextAndSave enables the action button from
 * them. Next or Save asks the presenter to check the name remotely, and leagueNameValid then
 * either opens step two or sends the update. Remote errors return through requestError and are
 * retried by origin or dialog tag.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import br.com.ralratro.cartolafc.NavigatorImpl;
import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.DateTime;
import br.com.ralratro.cartolafc.common.DialogLoader;
import br.com.ralratro.cartolafc.common.TextUtils;
import br.com.ralratro.cartolafc.common.ViewsUtils;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.model.entities.RoundVO;
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent;
import br.com.ralratro.cartolafc.presentation.presenter.NewLeagueStepOnePresenter;
import br.com.ralratro.cartolafc.presentation.ui.adapter.NewLorveMexAdapter;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomErrorView;

import com.brunovieira.morpheus.Morpheus;
import com.selvoro.cartolafc.coreview.view.button.CustomButton;

import java.util.ArrayList;
import java.util.List;

public class NewLeagueKnockoutStepOneActivity extends BaseActivity implements NewLeagueKnockoutStepOneView {

	Toolbar toolbar;

	ContentLoadingProgressBar progressBar;

	public AppCompatEditText editTextName;

	AppCompatEditText editTextDescription;

	AppCompatTextView textViewErrorName;

	AppCompatTextView textViewErrorDescription;

	AppCompatTextView textViewLength;

	public ToggleButton toggleFour;

	public ToggleButton toggleEight;

	public ToggleButton toggleSixteen;

	public ToggleButton toggleThirtyTwo;

	AppCompatTextView textViewRounds;

	AppCompatTextView textViewObservation;

	AppCompatImageView imageViewStep;

	Group groupDefaultDataContent;

	RadioGroup privacyRadioGroup;

	RadioButton privacyPublicRadioButton;

    RadioButton privacyModeratedRadioButton;

    RadioButton privacyPrivateRadioButton;

    public RadioGroup captainRadioGroup;

    RadioButton captainEnabledRadioButton;

    RadioButton captainDisabledRadioButton;

    AppCompatTextView captainKnowMoreText;

    AppCompatTextView textViewErrorPrivacy;

    public AppCompatTextView textViewErrorCaptain;

	CustomErrorView customErrorView;

	CustomButton buttonNext;

	CustomButton buttonSave;

    /**
     * Season rounds supplied by the presenter through storageRounds; null until then, and every
     * date and toggle helper checks for null before using it.
     */
    ArrayList<RoundVO> roundVOList;

    NewLeagueStepOnePresenter presenter;

    /**
     * Round number the bracket starts from; the start date and the availability of each bracket
     * size are measured from it.
     */
    int currentRound;

    /**
     * Number of knockout rounds for the selected bracket size, taken from the number_two to
     * number_five resources; fillFields matches it against 2 to 5 when the state is restored.
     */
    public int rounds;

    /**
     * True when editing an existing leagueVO (Save button, update request), false when creating
     * (Next button, step two).
     */
    boolean editMode;

    public LeagueVO leagueVO;

    InputMethodManager inputMethodManager;

    DateTime dateTime;

    NewLorveMexAdapter newLorveMexAdapter;

    /**
     * Formatted dates kept from the last formatLeagueDuration so fillFields can redraw the rounds
     * text without recalculating.
     */
    String startDate;
    String endDate;
    /**
     * Validity flags that manageButtonNextAndSave combines; the captain flag counts only when
     * creating.
     */
    public boolean descriptionValid;
    public boolean nameValid;
    public boolean privacyValid;
    public boolean captainValid;

    boolean userSelect;

    /**
     * Result code that step two returns after creating the league; onResultCreated passes it on to
     * this screen's caller.
     */
    public static final int RESULT_CODE_CREATED_LEAGUE_KNOCKOUT = 7622;

    /**
     * Dialog tags read in onClickDialog to choose which request to retry.
     */
    private static final int UPDATE = 2020;
    private static final int NAME_VALIDATION = 3030;
    private static final int NAME_VALIDATION_AND_CONCLUDE = 4040;

    void afterViews() {
        // Hands this view and the mode to the presenter so its callbacks know which flow to drive.
        presenter.attachView(this, this.editMode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so presenter events reach the screen only
        // while it is in the foreground.
        presenter.register();
        if (!restoreInstanceState) {
            // A fresh start loads the rounds from the presenter; a restored instance redraws the
            // fields from the saved values instead.
            presenter.recoverRounds();
        } else {
            fillFields();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.unregister();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Slides out to the right, the reverse of the slide-left used when step two is opened.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    void onResultCreated(final int resultCode, final Intent intent) {
        // Any other result is ignored and the screen stays open; a created league closes this step
        // too and returns the same result and data to the caller.
        if (resultCode == RESULT_CODE_CREATED_LEAGUE_KNOCKOUT) {
            setResult(resultCode, intent);
            finish();
        }
    }

	@Override
	public void setupToolbar() {
		setSupportActionBar(toolbar);
		// Without an action bar there is nothing to configure, so the title is not set either.
		if (getSupportActionBar() == null) return;
        final int title = !this.editMode ?
                R.string.activity_new_league_knockout_step_one_title_create :
                R.string.activity_new_league_knockout_step_one_title_edit;
        setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeActionContentDescription(getString(R.string.back));
        getSupportActionBar().setTitle(title);
	}

	@Override
    public void setupFocusListener() {
	    editTextName.setOnFocusChangeListener(this);
        editTextDescription.setOnFocusChangeListener(this);
    }

	@Override
	public void setupLimitDescription() {
        // Shows the full limit as the initial remaining-character count before anything is typed.
        textViewLength.setText(getString(R.string.activity_new_league_knockout_step_one_text_view_length,
                getResources().getInteger(R.integer.number_one_hundred_fifty)));
	}

	@Override
	public void storageRounds(List<RoundVO> roundVOList) {
        // The presenter must pass an ArrayList; any other List implementation makes this cast
        // throw ClassCastException.
        this.roundVOList = (ArrayList<RoundVO>) roundVOList;
	}

	@Override
    public void shouldEnableEditMode() {
	    if(editMode && leagueVO != null) {
            editTextName.setText(leagueVO.getName());
            editTextDescription.setText(leagueVO.getDescription());

            switch(leagueVO.getPrivacy()) {
                // The stored privacy code selects the matching radio button; an unknown code
                // checks none, and validatePrivacy below then marks privacy invalid.
                case "A": privacyPublicRadioButton.setChecked(true); privacyValid = true; break;
                case "M": privacyModeratedRadioButton.setChecked(true); privacyValid = true; break;
                case "F": privacyPrivateRadioButton.setChecked(true); privacyValid = true; break;
            }

            switch(leagueVO.getTotalTeams()) {
                case 4: toggleFour.setChecked(true); rounds = getResources().getInteger(R.integer.number_two); break;
                case 8: toggleEight.setChecked(true); rounds = getResources().getInteger(R.integer.number_three); break;
                case 16: toggleSixteen.setChecked(true); rounds = getResources().getInteger(R.integer.number_four); break;
                case 32: toggleThirtyTwo.setChecked(true); rounds = getResources().getInteger(R.integer.number_five); break;
                // An unrecognised team count falls back to the four-team bracket and its round
                // count.
                default: toggleFour.setChecked(true); rounds = getResources().getInteger(R.integer.number_two); break;
            }
            hideStep();
            // Recomputes the dates only after rounds is set by the switch above, since the end
            // date depends on it.
            formatLeagueDuration(rounds);
            validateName();
            validateDescription();
            validatePrivacy();
            // Runs only on this branch, where leagueVO is known to be non-null.
            setupCaptainEdit();
            showButtonSave();
            manageButtonNextAndSave();
            // Does nothing if the rounds have not been stored yet.
            manageToggleButtons(roundVOList);

        } else {
            // Create mode defaults to the smallest bracket and leaves privacy and captain
            // unselected, so Next stays disabled until they are chosen.
            toggleFour.setChecked(true);
            rounds = getResources().getInteger(R.integer.number_two);
            formatLeagueDuration(rounds);
            showButtonNext();
            manageButtonNextAndSave();
            manageToggleButtons(roundVOList);
            ViewsUtils.showSoftKeyboard(inputMethodManager, editTextName);
        }
    }

	@Override
    public void hideStep() {
        imageViewStep.setVisibility(View.GONE);
    }

	@Override
    public void hideLoadingDialog() {
		super.hideLoadingDialog();
    }

	@Override
    public void hideContentData() {
        hideStep();
        groupDefaultDataContent.setVisibility(View.GONE);
    }

	@Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

	@Override
    public void hideErrorView() {
        customErrorView.setVisibility(View.GONE);
    }

	@Override
    public void showStep() {
        imageViewStep.setVisibility(View.VISIBLE);
    }

	@Override
	public void showDialogValidateName() {
		hideLoadingDialog();
	}

	@Override
	public void showDialogUpdatedLeague() {
        hideLoadingDialog();
    }

	@Override
    public void showButtonNext() {
        buttonNext.setVisibility(View.VISIBLE);
    }

	@Override
    public void showButtonSave() {
        buttonSave.setVisibility(View.VISIBLE);
    }

	@Override
    public void showContentData() {
        showStep();
        groupDefaultDataContent.setVisibility(View.VISIBLE);
    }

	@Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

	@Override
    public void showErrorView() {
        customErrorView.setVisibility(View.VISIBLE);
    }

	@Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        // Returning false lets the touch continue to the view's normal handling after focus is
        // moved to it.
        userSelect = true;
        ViewsUtils.requestViewFocus(view);
        return false;
    }

    @Override
    public void onFocusChange(final View view, final boolean hasFocus) {
        // Validation runs when a field loses focus, not when it gains it.
        if (!hasFocus) {
            switch (view.getId()) {
                case R.id.activity_new_league_knockout_step_one_edit_text_name:
                    validateName();
                    manageButtonNextAndSave();
                    // The remote name check runs only for a locally valid name, and in edit mode
                    // only if it differs from the saved name; edit mode therefore needs leagueVO
                    // to be set here.
                    if (nameValid && (!editMode || TextUtils.areTextsDifferent(leagueVO.getName(), editTextName.getEditableText().toString()))) {
                        checkNameExistence();
                    }
                    break;
                case R.id.activity_new_league_knockout_step_one_edit_text_description:
                   validateDescription();
                   manageButtonNextAndSave();
                   break;
            }
        }
    }

    void onAfterTextChangeLeagueName(final Editable editable) {
        validateName();
        manageButtonNextAndSave();
    }

    void onAfterTextChangeLeagueDescription(final Editable editable) {
        // With the 150 limit that the colour check below also uses, 40 typed characters give
        // remaining 110 and gray text; exactly 150 characters turn the counter red.
        final int length = editable.toString().length();
        final int remaining = getResources().getInteger(R.integer.number_one_hundred_fifty) - editable.toString().length();

        validateDescription();
        manageButtonNextAndSave();

        textViewLength.setText(getString(R.string.activity_new_league_knockout_step_one_text_view_length,
                remaining));
        textViewLength.setTextColor(ContextCompat.getColor(this, length == 150 ? R.color.red_01_100 : R.color.gray_02_100));
    }

	@Override
    public void redirectToLeague(final String slug) {
        // Returns the slug of the league to open under result code 3123, then closes through
        // onBackPressed so the exit animation also plays.
        setResult(3123, new Intent().putExtra("extra_slug", slug));
        onBackPressed();
    }

	@Override
    public void leagueNameValid() {
        if (editMode) {
            updateLorveMex();
        } else {
            proceedToStepTwo();
        }
    }

	@Override
    protected void requestError(final BaseErrorEvent errorEvent) {
        switch (errorEvent.getOrigin()) {
            // This origin is retried through updateLorveMex, both from the dialog (UPDATE)
            // and from onClickTooManyRequests.
            case BaseErrorEvent.KNOCKOUT_LEAGUE_STEP_ONE_UPDATING:
                hideLoadingDialog();
                showErrorDialog(UPDATE, this);
                break;
            case BaseErrorEvent.KNOCKOUT_LEAGUE_STEP_ONE_NAME_VALIDATION:
            case BaseErrorEvent.KNOCKOUT_LEAGUE_STEP_ONE_NAME_VALIDATION_AND_CONCLUDE:
                hideLoadingDialog();
                // Any failure of the name check clears the flag, so Next or Save stays disabled
                // until the name is validated again.
                nameValid = false;
                // CONFLICT: league name already in use
                if (errorEvent.getErrorType() == BaseErrorEvent.CONFLICT) {
                    manageButtonNextAndSave();
                    textViewErrorName.setVisibility(View.VISIBLE);
                    textViewErrorName.setText(getText(R.string.activity_new_league_knockout_step_one_text_view_error_name_existent));
                } else {
                    // The dialog tag decides the retry in onClickDialog: origin
                    // KNOCKOUT_LEAGUE_STEP_ONE_NAME_VALIDATION retries checkNameExistence and
                    // KNOCKOUT_LEAGUE_STEP_ONE_NAME_VALIDATION_AND_CONCLUDE retries
                    // checkNameExistenceAndConclude.
                    // onClickTooManyRequests uses the same mapping.
                    showErrorDialog(errorEvent.getOrigin() == BaseErrorEvent.KNOCKOUT_LEAGUE_STEP_ONE_NAME_VALIDATION ? NAME_VALIDATION : NAME_VALIDATION_AND_CONCLUDE,
                            getString(R.string.activity_new_league_knockout_step_one_text_view_error_name_default), this);
                }
                break;
            case BaseErrorEvent.KNOCKOUT_LEAGUE_STEP_ONE_ROUND:
                // A failure to load rounds replaces the whole form with the error view, whose
                // retry button is handled in onClick.
                customErrorView
                        .click(this)
                        .type(errorEvent.getErrorType())
                        .build();
                hideContentData();
                hideProgress();
                showErrorView();
                break;
            default:
                break;
        }
    }

	@Override
    public void onClickTooManyRequests(final int errorType, final int origin) {
        // The base handling runs first, then the request that failed is repeated according to its
        // origin.
        super.onClickTooManyRequests(errorType, origin);
        switch (origin) {
            case BaseErrorEvent.KNOCKOUT_LEAGUE_STEP_ONE_UPDATING:
                updateLorveMex();
                break;
            case BaseErrorEvent.KNOCKOUT_LEAGUE_STEP_ONE_ROUND:
                presenter.retryRecoverRounds();
                break;
            case BaseErrorEvent.KNOCKOUT_LEAGUE_STEP_ONE_NAME_VALIDATION:
                checkNameExistence();
                break;
            case BaseErrorEvent.KNOCKOUT_LEAGUE_STEP_ONE_NAME_VALIDATION_AND_CONCLUDE:
                checkNameExistenceAndConclude();
                break;
            default:
                break;
        }
    }

	@Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the retry button of the error view is handled; it reloads the rounds.
            case R.id.custom_view_error_button_retry:
                presenter.retryRecoverRounds();
                break;
        }
    }

	@Override
    public void onClickDialog(Morpheus morpheus, View view) {
        // The dialog is hidden before any retry starts.
        DialogLoader.hideDialog(morpheus, true);
        switch (view.getId()) {
            case R.id.custom_dialog_button_action:
                // Dialogs without an integer tag just close; a tag of any other type would make
                // the int cast below fail.
                if (view.getTag() == null) return;
                switch ((int) view.getTag()) {
                    case NAME_VALIDATION:
                        checkNameExistence();
                        break;
                    case NAME_VALIDATION_AND_CONCLUDE:
                        checkNameExistenceAndConclude();
                        break;
                    case UPDATE:
                        updateLorveMex();
                        break;
                }
                break;
        }
    }

    void clickToggleFour() {
        // Each size toggle checks itself, clears the other three and updates rounds and the shown
        // dates, so exactly one size stays selected.
        toggleFour.setChecked(true);
        toggleEight.setChecked(false);
        toggleSixteen.setChecked(false);
        toggleThirtyTwo.setChecked(false);
        rounds = getResources().getInteger(R.integer.number_two);
        formatLeagueDuration(rounds);
    }

    void clickToggleEight() {
        toggleFour.setChecked(false);
        toggleEight.setChecked(true);
        toggleSixteen.setChecked(false);
        toggleThirtyTwo.setChecked(false);
        rounds = getResources().getInteger(R.integer.number_three);
        formatLeagueDuration(rounds);
    }

    void clickToggleSixteen() {
        toggleFour.setChecked(false);
        toggleEight.setChecked(false);
        toggleSixteen.setChecked(true);
        toggleThirtyTwo.setChecked(false);
        rounds = getResources().getInteger(R.integer.number_four);
        formatLeagueDuration(rounds);
    }

    void clickToggleThirtyTwo() {
        toggleFour.setChecked(false);
        toggleEight.setChecked(false);
        toggleSixteen.setChecked(false);
        toggleThirtyTwo.setChecked(true);
        rounds = getResources().getInteger(R.integer.number_five);
        formatLeagueDuration(rounds);
    }

    void clickNext() {
        validateName();
        validateDescription();
        validatePrivacy();
        // Unlike clickSave, creation also requires a captain choice.
        validateCaptain();
        manageButtonNextAndSave();
        if (nameValid && descriptionValid && privacyValid & captainValid) {
            // Step two is not opened here; it opens from leagueNameValid once the remote check
            // succeeds.
            checkNameExistenceAndConclude();
        }
    }

    void clickSave() {
        validateName();
        validateDescription();
        validatePrivacy();
        manageButtonNextAndSave();
        if (nameValid && descriptionValid && privacyValid) {
            // Needs leagueVO. An unchanged name skips the remote check and goes straight to the
            // update.
            if (TextUtils.areTextsDifferent(leagueVO.getName(), editTextName.getEditableText().toString())) {
                checkNameExistenceAndConclude();
            } else {
                updateLorveMex();
            }
        }
    }

    private void proceedToStepTwo() {
        // Builds a new LeagueVO from the current fields and opens step two with request code 6341;
        // its result comes back through onResultCreated.
        final LeagueVO leagueVO = new LeagueVO(editTextName.getText().toString(),
                editTextDescription.getText().toString(), getSelectedPrivacy(),
                recoverTotalTeams(), true, getIsWithoutCaptain());
        NewLeagueKnockoutStepTwoActivity_.intent(this)
                .extra("extra_league", leagueVO)
                .startForResult(6341)
                .withAnimation(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    public void updateLorveMex() {
        // Overwrites the loaded league in place with the form values before sending it; with no
        // league loaded nothing is sent.
        if (leagueVO != null) {
            leagueVO.setName(editTextName.getText().toString());
            leagueVO.setDescription(editTextDescription.getText().toString());
            leagueVO.setPrivacy(getSelectedPrivacy());
            leagueVO.setTotalTeams(recoverTotalTeams());
            presenter.updateLeague(leagueVO);
        }
    }

    private String getSelectedPrivacy(){
        // Private maps to "F", moderated to "M", and public or no selection to "A".
        switch(privacyRadioGroup.getCheckedRadioButtonId()){
            case R.id.privacyChooserRadioButtonPrivate: return "F";
            case R.id.privacyChooserRadioButtonModerated: return "M";
            case R.id.privacyChooserRadioButtonPublic: default: return "A";
        }
    }

    private void manageToggleButtons(List<RoundVO> roundVOList) {
        if (roundVOList == null) return;
        final int countRoundVO = roundVOList.size();
		// When isMarketOpen reports true, one extra round is counted as available.
		final int mmgJump =  isMarketOpen() ? 1 : 0;
        // A size is enabled only if its rounds fit in the loaded rounds. With currentRound 10, 12
        // rounds and an open market, a size needing 3 rounds passes (13 <= 13) and one needing 4
        // does not (14 > 13).
        final boolean enabledFour = currentRound + getResources().getInteger(R.integer.number_two) <= countRoundVO + mmgJump;
        final boolean enabledEight = currentRound + getResources().getInteger(R.integer.number_three) <= countRoundVO + mmgJump;
        final boolean enabledSixteen = currentRound + getResources().getInteger(R.integer.number_four) <= countRoundVO + mmgJump;
        boolean enabledThirtyTwo = currentRound + getResources().getInteger(R.integer.number_five) <= countRoundVO + mmgJump;
        toggleFour.setEnabled(enabledFour);
        toggleEight.setEnabled(enabledEight);
        toggleSixteen.setEnabled(enabledSixteen);
        toggleThirtyTwo.setEnabled(enabledThirtyTwo);
    }

    private String calculateStartDate(List<RoundVO> roundVOList) {
        if (roundVOList != null) {
            // The start date is the start of the round numbered currentRound; a missing round or
            // date shows the empty_traces placeholder.
            RoundVO roundVO = findRoundVO(roundVOList,  currentRound);
            if (roundVO != null &&
                    roundVO.getStartDate() != null) {
                return dateTime.format(roundVO.getStartDate(), "yyyy-MM-dd HH:mm:ss", "dd/MM");
            }
        }
        return getString(R.string.empty_traces);
    }

    private String calculateEndDate(List<RoundVO> roundVOList, int jump) {
        if (roundVOList != null) {
			final int mnJump =  isMarketOpen() ? 1 : 0;
            // The end date is taken from round currentRound + jump, one round earlier when the
            // market is open. With currentRound 10 and 3 rounds that is round 12 if open and round
            // 13 if closed.
            final RoundVO roundVO = findRoundVO(roundVOList, currentRound + jump - mnJump);
            if (roundVO != null && roundVO.getEndDate() != null) {
                return dateTime.format(roundVO.getEndDate(), "yyyy-MM-dd HH:mm:ss", "dd/MM");
            }
        }
        return getString(R.string.empty_traces);
    }

    private RoundVO findRoundVO(List<RoundVO> roundVOList, int roundCurrent) {
        // Linear search by round number; the first match wins and null means the round is absent.
        for (RoundVO roundVO : roundVOList) {
            if (roundVO.getRound() == roundCurrent) {
                return roundVO;
            }
        }
        return null;
    }

    private int recoverTotalTeams() {
        // Maps the checked toggle to a team count; if none of the first three is checked, it
        // returns thirty-two.
        if (toggleFour.isChecked()) {
            return getResources().getInteger(R.integer.number_four);
        } else if (toggleEight.isChecked()) {
            return getResources().getInteger(R.integer.number_eight);
        } else if (toggleSixteen.isChecked()) {
            return getResources().getInteger(R.integer.number_sixteen);
        }
        return getResources().getInteger(R.integer.number_thirty_two);
    }

	@SuppressWarnings("unused")
	private List<LeagueVO> recoverTypeLeagueKnockout() {
        List<LeagueVO> leagueVOList = new ArrayList<>();
        leagueVOList.add(new LeagueVO("HINT"));
        leagueVOList.add(new LeagueVO("A"));
        leagueVOList.add(new LeagueVO("M"));
        leagueVOList.add(new LeagueVO("F"));
        return leagueVOList;
	}

    public void formatLeagueDuration(int rounds) {
        // The start date must be computed before it is shown, because both the rounds text and the
        // observation text use it.
        startDate = calculateStartDate(roundVOList);
        endDate = calculateEndDate(roundVOList, rounds);
        fillRounds(startDate, endDate, rounds);
        fillObservation(startDate);
    }

    public void validateName() {
        final Editable editable = editTextName.getEditableText();
        final int length = editable.toString().length();
        // Names shorter than 3 characters fail with a separate message when empty; for example
        // "ab" gets the length message. Longer names must also pass the ASCII character check.
        if (length < 3) {
            nameValid = false;
            textViewErrorName.setVisibility(View.VISIBLE);
            textViewErrorName.setText(length == 0 ?
                    getText(R.string.activity_new_league_classic_text_view_error_name) :
                    getText(R.string.activity_new_league_classic_text_view_error_name_length));
        } else if (TextUtils.hasInvalidASCIICharacters(editable.toString())){
            nameValid = false;
            textViewErrorName.setVisibility(View.VISIBLE);
            textViewErrorName.setText(getText(R.string.activity_new_league_classic_text_view_error_invalid_character));
        } else {
            nameValid = true;
            textViewErrorName.setVisibility(View.GONE);
        }
    }

    public void validateDescription() {
        final int length = editTextDescription.getEditableText().toString().length();
        // Only a minimum of 3 characters is checked here; the upper bound is shown by the counter
        // in onAfterTextChangeLeagueDescription.
        if (length < 3) {
            descriptionValid = false;
            textViewErrorDescription.setVisibility(View.VISIBLE);
            textViewErrorDescription.setText(length == 0 ?
                    getText(R.string.activity_new_league_classic_text_view_error_description) :
                    getText(R.string.activity_new_league_classic_text_view_error_league_description_length_min));
        } else {
            descriptionValid = true;
            textViewErrorDescription.setVisibility(View.GONE);
        }
    }

    public void validatePrivacy() {
        // -1 is RadioGroup's value for no checked button.
        privacyValid = privacyRadioGroup.getCheckedRadioButtonId() != -1;
        textViewErrorPrivacy.setVisibility(privacyValid ? View.GONE : View.VISIBLE);
    }

    private void checkNameExistence() {
        // The presenter reports the outcome through its callbacks; a failure arrives in
        // requestError with the NAME_VALIDATION origin.
        presenter.checkNameExistence(editTextName.getEditableText().toString());
    }

    public void checkNameExistenceAndConclude() {
        // On success the presenter's path leads to leagueNameValid; a failure arrives with the
        // NAME_VALIDATION_AND_CONCLUDE origin.
        presenter.checkNameExistenceAndConclude(editTextName.getEditableText().toString());
    }

    private void fillRounds(String startDate, String endDate, int rounds) {
        textViewRounds.setText(getString(R.string.activity_new_league_knockout_step_one_text_view_rounds,
                rounds, startDate, endDate));
    }

    private void fillObservation(String startDate) {
        textViewObservation.setText(getString(R.string.activity_new_league_knockout_step_one_text_view_observation, startDate));
    }

    private void fillFields() {
        if (!editMode) {
            // Restores the toggle that matches the saved round count; any other value leaves the
            // toggles as they are.
            switch (rounds) {
                case 2:
                    toggleFour.setChecked(true);
                    toggleEight.setChecked(false);
                    toggleSixteen.setChecked(false);
                    toggleThirtyTwo.setChecked(false);
                    break;
                case 3:
                    toggleFour.setChecked(false);
                    toggleEight.setChecked(true);
                    toggleSixteen.setChecked(false);
                    toggleThirtyTwo.setChecked(false);
                    break;
                case 4:
                    toggleFour.setChecked(false);
                    toggleEight.setChecked(false);
                    toggleSixteen.setChecked(true);
                    toggleThirtyTwo.setChecked(false);
                    break;
                case 5:
                    toggleFour.setChecked(false);
                    toggleEight.setChecked(false);
                    toggleSixteen.setChecked(false);
                    toggleThirtyTwo.setChecked(true);
                    break;
            }

            // Uses the dates saved by the last formatLeagueDuration, then reveals the form and
            // reapplies which sizes are enabled.
            fillRounds(startDate, endDate, rounds);
            fillObservation(startDate);
            hideProgress();
            showContentData();
            showButtonNext();
            manageToggleButtons(roundVOList);
        } else {
            // Edit mode rebuilds everything from leagueVO instead.
            shouldEnableEditMode();
        }
    }

    @Override
    int layoutResId() {
        return 0;
    }

    public void manageButtonNextAndSave() {
        if (!editMode) {
            // Create mode also needs a captain choice; edit mode ignores it because the choice is
            // locked there.
            buttonNext.setEnabled(nameValid && descriptionValid && privacyValid & captainValid);
        } else {
            buttonSave.setEnabled(nameValid && descriptionValid && privacyValid);

        }
    }

    @Override
    public void setupLeagueWithoutCaptainOptions() {
        setTextOnRadioButton(R.string.activity_new_league_classic_text_view_captain_enabled, captainEnabledRadioButton);
        setTextOnRadioButton(R.string.activity_new_league_classic_text_view_captain_disabled, captainDisabledRadioButton);
        // Either captain choice revalidates and refreshes the button, which clears the captain
        // error once one is picked.
        captainRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch(checkedId){
                case R.id.captainChooserRadioButtonCaptainDisabled:
                case R.id.captainChooserRadioButtonCaptainEnabled:
                    validateCaptain();
                    manageButtonNextAndSave();
                    break;
            }
        });
        // The text opens a page with more information about leagues.
        captainKnowMoreText.setOnClickListener(v -> NavigatorImpl.navigateKnowMoreLeagues(this));
    }

    @Override
    public void setupPrivacyOptions(){
        setTextOnRadioButton(R.string.activity_new_league_classic_text_view_public, privacyPublicRadioButton);
        setTextOnRadioButton(R.string.activity_new_league_classic_text_view_moderate, privacyModeratedRadioButton);
        setTextOnRadioButton(R.string.activity_new_league_classic_text_view_private, privacyPrivateRadioButton);
        // Each privacy option revalidates and refreshes the action button, so the privacy error
        // hides as soon as one is chosen.
        privacyRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch(checkedId){
                case R.id.privacyChooserRadioButtonPublic:
                case R.id.privacyChooserRadioButtonPrivate:
                case R.id.privacyChooserRadioButtonModerated:
                    validatePrivacy();
                    manageButtonNextAndSave();
                    break;
            }
        });
    }

    private void setTextOnRadioButton(int idResource, RadioButton radioButton) {
        // The string resource is parsed as HTML, so markup in it shows as styled text on the
        // button.
        radioButton.setText(Html.fromHtml(getString(idResource)));
    }

    private void validateCaptain() {
        captainValid = captainRadioGroup.getCheckedRadioButtonId() != -1;
        textViewErrorCaptain.setVisibility(captainValid ? View.GONE : View.VISIBLE);
    }

    private boolean getIsWithoutCaptain() {
        // True only when the disabled-captain option is checked; no choice counts as a league with
        // captain.
        return captainRadioGroup.getCheckedRadioButtonId() == R.id.captainChooserRadioButtonCaptainDisabled;
    }

    /**
     * The captain choice is fixed once a league exists. It is shown read-only and dimmed,
     * clickSave does not validate it, and updateLorveMex never sends it.
     */
    private void setupCaptainEdit() {
        // Reflects the saved rule, then disables both options so the choice cannot change.
        if (leagueVO.isWithoutCaptain()) {
            captainDisabledRadioButton.setChecked(true);
        } else {
            captainEnabledRadioButton.setChecked(true);
        }

        captainDisabledRadioButton.setEnabled(false);
        captainEnabledRadioButton.setEnabled(false);
        captainRadioGroup.setAlpha(0.50f);
    }
}
