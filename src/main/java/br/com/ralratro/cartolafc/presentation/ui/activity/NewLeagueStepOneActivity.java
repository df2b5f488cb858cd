/*
 * Runs the first step of creating or editing a league: the user enters a name and a description
 * and picks a team count from four toggle buttons, and the screen shows the resulting number of
 * rounds. The activity holds no rules itself. It forwards field text and the four toggle flags to
 * the presenter and exposes view methods that change titles, buttons, fonts, fields and errors.
 * The presenter is registered in afterViews and unregistered in onDestroy. Next starts step two
 * for a result, and that result can be passed up the chain. Save and the redirect methods end this
 * screen with RESULT_OK.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.MessageUtil;
import br.com.ralratro.cartolafc.model.entities.CreateLeagueVO;
import br.com.ralratro.cartolafc.model.event.http.BaseErrorEvent;
import br.com.ralratro.cartolafc.presentation.presenter.NewLeagueStepOnePresenter;
import br.com.ralratro.cartolafc.presentation.presenter.NewLeagueStepOnePresenterImpl;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontType;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontTypeImpl;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomButton;
import br.com.ralratro.cartolafc.presentation.ui.views.MorpheusDialog;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_new_league_step_one)
public class NewLeagueStepOneActivity extends BaseActivity implements NewLeagueStepOneView {

    static final int REQUEST_CODE = 3342;

    /**
     * The four toggles behave as one single-choice group. Their checked states always reach the
     * presenter as four flags in the order four, eight, sixteen, thirty-two.
     */
    @ViewById(R.id.activity_new_league_step_one_button_four)
    ToggleButton fourTeamButton;

    @ViewById(R.id.activity_new_league_step_one_button_eight)
    ToggleButton eightTeamButton;

    @ViewById(R.id.activity_new_league_step_one_button_sixteen)
    ToggleButton sixteenTeamButton;

    @ViewById(R.id.activity_new_league_step_one_button_thirty_two)
    ToggleButton thirtyTwoTeamButton;

    @Bean(NewLeagueStepOnePresenterImpl.class)
    NewLeagueStepOnePresenter newLeagueStepOnePresenter;

    @Bean(FontTypeImpl.class)
    FontType fontTypeImpl;

    @ViewById(R.id.activity_new_league_step_one_textview_rounds)
    AppCompatTextView textViewNumberOfRounds;

    @ViewById(R.id.activity_new_league_step_one_button_save)
    CustomButton appCompatButtonSave;

    @ViewById(R.id.activity_new_league_step_one_button_next)
    CustomButton appCompatButtonNext;

    @ViewById(R.id.view_league_name_description_edittext_league_name)
    AppCompatEditText editTextLeagueName;

    @ViewById(R.id.view_league_name_description_edittext_league_description)
    AppCompatEditText editTextDescription;

    @ViewById(R.id.view_toolbar_title)
    AppCompatTextView appCompatTextViewToolbarTitle;

    @ViewById(R.id.view_toolbar_image_view_back)
    ImageView imageViewBackToolbar;

    @ViewById(R.id.view_league_name_description_textview_description_char_indicator)
    AppCompatTextView appCompatTextViewDescriptionIndicator;

    @ViewById(R.id.view_league_name_description_textview_league_description)
    AppCompatTextView appCompatTextViewLeagueDescription;

    @ViewById(R.id.view_league_name_description_league_name)
    AppCompatTextView appCompatTextViewLeagueName;

    @ViewById(R.id.activity_new_league_step_one_textview_number_teams)
    AppCompatTextView appCompatTextViewNumbersTeams;

    @ViewById(R.id.activity_new_league_step_one_textview_observation)
    AppCompatTextView appCompatTextViewObservation;


    @ViewById(R.id.view_league_name_description_error_name)
    AppCompatTextView appCompatTextViewErrorName;

    @ViewById(R.id.view_league_name_description_error_description)
    AppCompatTextView appCompatTextViewErrorDescription;

    @ViewById(R.id.activity_new_league_step_one_imageview_status)
    AppCompatImageView appCompatImageView;

    @ViewById(R.id.activity_new_league_step_one_content_data)
    NestedScrollView scrollViewContent;

    /**
     * League data from the intent, handed unchanged to shouldEnableEditMode at start and to
     * updateEditedLeague on save.
     */
    @Extra(value = "NEW_LEAGUE_STEP_TWO_INFO_OBJECT")
    CreateLeagueVO createLeague;

    @Extra(value = "SETTINGS_EDIT_MODE")
    @InstanceState
    boolean editMode;

    /**
     * Each addTextWatcher call builds a fresh watcher and attaches it, so calling one twice leaves
     * two watchers firing on the same field.
     */
    TextWatcher textWatcherName;

    TextWatcher textWatcherDescription;

    MorpheusDialog morpheusDialog;

    @AfterViews
    public void afterViews() {
        // Created before any presenter call, so the loading dialog exists whenever
        // showDialogUpdatedLeague or hideDialog is reached.
        morpheusDialog = new MorpheusDialog(this);
        // The presenter receives this view and the mode first. shouldEnableEditMode then gets the
        // mode again, together with the league extra.
        newLeagueStepOnePresenter.attachView(this, editMode);
        newLeagueStepOnePresenter.register();
        newLeagueStepOnePresenter.shouldEnableEditMode(editMode, createLeague);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the register call made in afterViews.
        newLeagueStepOnePresenter.unregister();
    }

    @Override
    public void setupToggleButton() {
        // The activity itself is the listener, through the OnClickListener that the view interface
        // extends. onClick casts its argument to CompoundButton, which holds because only these
        // toggles are wired to it.
        fourTeamButton.setOnClickListener(this);
        eightTeamButton.setOnClickListener(this);
        sixteenTeamButton.setOnClickListener(this);
        thirtyTwoTeamButton.setOnClickListener(this);
    }

    @Override
    public void setTitleToolbar(boolean editMode) {
        appCompatTextViewToolbarTitle.setText(editMode ? R.string.activity_new_league_step_one_edit_title : R.string.activity_new_league_step_one_title);
    }

    @Override
    public void showNextButton() {
        appCompatButtonNext.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSaveButton() {
        appCompatButtonSave.setVisibility(View.VISIBLE);
    }

    @Override
    public void changeTypeFace() {
        appCompatTextViewLeagueName.setTypeface(fontTypeImpl.getOpenSansBold());
        editTextLeagueName.setTypeface(fontTypeImpl.getOpenSansRegular());

        appCompatTextViewLeagueDescription.setTypeface(fontTypeImpl.getOpenSansBold());
        editTextDescription.setTypeface(fontTypeImpl.getOpenSansRegular());
        appCompatTextViewDescriptionIndicator.setTypeface(fontTypeImpl.getOpenSansRegular());

        appCompatTextViewNumbersTeams.setTypeface(fontTypeImpl.getOpenSansBold());
        fourTeamButton.setTypeface(fontTypeImpl.getRobotoSlabBold());
        eightTeamButton.setTypeface(fontTypeImpl.getRobotoSlabBold());
        sixteenTeamButton.setTypeface(fontTypeImpl.getRobotoSlabBold());
        thirtyTwoTeamButton.setTypeface(fontTypeImpl.getRobotoSlabBold());
        textViewNumberOfRounds.setTypeface(fontTypeImpl.getOpenSansBold());
        appCompatTextViewObservation.setTypeface(fontTypeImpl.getOpenSansRegular());

        appCompatButtonNext.setTypeface(fontTypeImpl.getProximaNovaBold());
        appCompatButtonSave.setTypeface(fontTypeImpl.getProximaNovaBold());
    }

    @Override
    public void setButtonBackVisibility() {
        imageViewBackToolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void disableAllButtons() {
        fourTeamButton.setChecked(false);
        eightTeamButton.setChecked(false);
        sixteenTeamButton.setChecked(false);
        thirtyTwoTeamButton.setChecked(false);
    }

    @Override
    public void onClick(View view) {
        // A ToggleButton flips its own state before this listener runs, so tapping an already
        // checked one would uncheck it. Clearing all four and then checking the tapped one keeps
        // exactly one checked. For example, with eight checked, tapping sixteen sends false,
        // false, true, false to the presenter.
        disableAllButtons();
        ((CompoundButton) view).setChecked(true);
        changeRoundsNumber();
    }

    @Override
    public void changeRoundsNumber() {
        newLeagueStepOnePresenter.changeRoundsNumber(fourTeamButton.isChecked(), eightTeamButton.isChecked(), sixteenTeamButton.isChecked(), thirtyTwoTeamButton.isChecked());
    }

    @Click(R.id.activity_new_league_step_one_button_next)
    void clickNext() {
        // Validation lives in the presenter; this only gathers the current text of both fields and
        // the four toggle flags.
        newLeagueStepOnePresenter.validateFields(editTextLeagueName.getText().toString(), editTextDescription.getText().toString(),
                fourTeamButton.isChecked(), eightTeamButton.isChecked(), sixteenTeamButton.isChecked(), thirtyTwoTeamButton.isChecked());
    }

    @Click(R.id.activity_new_league_step_one_button_save)
    void clickSaveEdits() {
        // Same inputs as clickNext plus the league extra, so the presenter gets the league being
        // edited alongside the new values.
        newLeagueStepOnePresenter.updateEditedLeague(createLeague, editTextLeagueName.getText().toString(), editTextDescription.getText().toString(),
                fourTeamButton.isChecked(), eightTeamButton.isChecked(), sixteenTeamButton.isChecked(), thirtyTwoTeamButton.isChecked());
    }

    @Override
    public void setLimitCharDescription() {
        // Shows the full character limit before any typing; the description watcher later replaces
        // this text with the remaining count.
        appCompatTextViewDescriptionIndicator.setText(getString(R.string.view_league_description_character_limit_textview,
                getResources().getInteger(R.integer.new_league_step_one_char_limit_description)));
    }

    @Override
    public void redirectToStepTwo(CreateLeagueVO createLeagueVO) {
        // Started for a result under REQUEST_CODE so onResultCreated learns how step two ended.
        // The forward slide is applied right after the start call.
        NewLeagueStepTwoActivity_.intent(this)
                .extra("NEW_LEAGUE_STEP_TWO_INFO_OBJECT", createLeagueVO)
                .startForResult(REQUEST_CODE);
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
    }

    @Override
    public void setErrorName(String errorName) {
        appCompatTextViewErrorName.setText(errorName);
        // Only a name error scrolls the form back to its top; description errors do not scroll.
        scrollViewContent.smoothScrollTo(0,0);
    }

    @Override
    public void setErrorDescription(String errorDescription) {
        appCompatTextViewErrorDescription.setText(errorDescription);
    }

    @Override
    public void clearErrorName() {
        // Setting null empties the text view, which hides the message.
        appCompatTextViewErrorName.setText(null);
    }

    @Override
    public void clearErrorDescription() {
        appCompatTextViewErrorDescription.setText(null);
    }

    @Click(R.id.view_toolbar_image_view_back)
    void clickButtonBack() {
        onBackPressed();
    }

    @Override
    public void onErrorRetry() {

    }

    @Override
    public void onErrorClosed() {

    }

    @Override
    int layoutResId() {
        // The generated subclass sets the layout in onCreate.
        return 0;
    }

    protected void handleErrorAndShouldContinueToDefault(BaseErrorEvent errorEvent) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so the backward slide replaces the default transition of the closing
        // screen, mirroring the forward slide used for step two.
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    @Override
    public void changeNumberRounds(int numberOfRounds) {
        // Formats the round count into the rounds label string.
        textViewNumberOfRounds.setText(getString(R.string.activity_new_league_step_one_rounds_textview, numberOfRounds));
    }

    @Override
    public void showMessageLimitCharacterDescription(String message) {
        appCompatTextViewDescriptionIndicator.setText(message);
    }

    @Override
    public void changeColorLimitCharacterDescription(int color) {
        // The argument is a color resource id, not a color value, and it is resolved here with
        // ContextCompat.getColor.
        appCompatTextViewDescriptionIndicator.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setupLeagueName(String name) {
        editTextLeagueName.setText(name);
        // Places the cursor after the prefilled name. The name must not be null, since its length
        // is read.
        editTextLeagueName.setSelection(name.length());
    }

    @Override
    public void setupDescription(String description) {
        editTextDescription.setText(description);
    }

    @Override
    public void setupFourButtonAsEnabled() {
        fourTeamButton.setChecked(true);
    }

    @Override
    public void setupEightButtonAsEnabled() {
        eightTeamButton.setChecked(true);
    }

    @Override
    public void setupSixteenButtonAsEnabled() {
        sixteenTeamButton.setChecked(true);
    }

    @Override
    public void setupThirtyTwoButtonAsEnabled() {
        thirtyTwoTeamButton.setChecked(true);
    }

    @Override
    public void redirectToMyLeagues(String slug) {
        // Returns RESULT_OK without extras to the caller and closes with the backward slide.
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    @Override
    public void showError(String message) {
        MessageUtil.showMessage(this, message);
    }

    @Override
    public void showDialogUpdatedLeague() {
        // Shows the dialog built in afterViews; hideDialog closes the same instance.
        morpheusDialog.showLoadingDialog(R.string.activity_new_league_step_one_dialog_message);
    }

    @Override
    public void hideDialog() {
        morpheusDialog.closeDialog();
    }

    @Override
    public void redirectToLeaguePreRaffled(String slug) {
        // Returns RESULT_OK with the slug under LEAGUE_SLUG, so the caller receives which league
        // this concerns.
        setResult(RESULT_OK, new Intent().putExtra("LEAGUE_SLUG", slug));
        finish();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    @Override
    public void addTextWatcherDescription() {
        textWatcherDescription = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Remaining characters are the limit minus the current length, recomputed on every
                // change. With a limit of 100, 97 characters gives 3 in gray, and 103 gives -3 in
                // red, because the count is printed even when it is negative.
                int charactersAvailableQuantity = getResources().getInteger(R.integer.new_league_step_one_char_limit_description) - charSequence.length();

                if (charactersAvailableQuantity <= 0) {
                    showMessageLimitCharacterDescription(getString(R.string.view_league_description_character_limit_textview,charactersAvailableQuantity));
                    changeColorLimitCharacterDescription(R.color.red);
                } else {
                    // Back under the limit, any description error set earlier is cleared. At or
                    // over the limit, the error text is left as it is.
                    clearErrorDescription();
                    showMessageLimitCharacterDescription(getString(R.string.view_league_description_character_limit_textview,charactersAvailableQuantity));
                    changeColorLimitCharacterDescription(R.color.gray);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        editTextDescription.addTextChangedListener(textWatcherDescription);
    }

    @Override
    public void addTextWatcherName() {
        textWatcherName = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This watcher only clears the error: a name of three or more characters removes
                // it, and a shorter one never sets it here.
                if (s.length() >= 3) {
                    clearErrorName();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        editTextLeagueName.addTextChangedListener(textWatcherName);
    }

    @OnActivityResult(REQUEST_CODE)
    void onResultCreated(int resultCode, Intent data) {
        // Only result code 5343 from step two is acted on. It is passed unchanged, with its data,
        // to this activity's caller, and this screen finishes too. Any other code, including a
        // cancel, leaves this screen open.
        switch (resultCode) {
            case 5343:
                setResult(resultCode, data);
                finish();
                break;
        }
    }

    @Override
    public void hideStepsImage() {
        appCompatImageView.setVisibility(View.GONE);
    }

    @Override
    public Activity getActivity() {
        // The qualified this is the activity, which is safe to hand out as a Context even from
        // inner classes.
        return NewLeagueStepOneActivity.this;
    }
    @Override
    public void showRequiredUpgradeScreen(String message) {
        // Starts the update-required screen from this activity with a vertical slide animation.
        UpdateRequiredActivity_.intent(getActivity())
                .start()
                .withAnimation(R.anim.anim_screen_slide_in_top, R.anim.anim_screen_slide_out_bottom);
    }
}
