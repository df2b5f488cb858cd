/*
 * Form screen that creates a league or edits an existing one, with a name, a description, a
 * privacy choice and a captain choice. Each input is checked locally into four validity flags, and
 * manageActionButtons uses them to enable the create or save button. In edit mode the captain
 * choice is locked and is not part of save validity. Name uniqueness is checked remotely through
 * the presenter, either when the name field loses focus or as the first step of create and save;
 * leagueNameValid then creates or updates depending on editMode. Failures come in through
 * requestError by origin, and retries from error dialogs or the too-many-requests callback rerun
 * the same step.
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

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import br.com.ralratro.cartolafc.NavigatorImpl;
import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.DialogLoader;
import br.com.ralratro.cartolafc.common.TextUtils;
import br.com.ralratro.cartolafc.common.ViewsUtils;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent;
import br.com.ralratro.cartolafc.presentation.presenter.NewLordeTiaPresenter;

import com.brunovieira.morpheus.Morpheus;
import com.selvoro.cartolafc.coreview.view.button.CustomButton;

public class NewLordeTiaActivity extends BaseActivity implements NewLordeTiaView, RadioGroup.OnCheckedChangeListener {
    /**
     * Error-dialog codes passed to showErrorDialog and read back from the clicked button's tag in
     * onClickDialog to choose which step to retry.
     */
    private static final int UPDATE = 2020;
    private static final int CREATE = 3030;
    private static final int NAME_VALIDATION = 4040;
    private static final int NAME_VALIDATION_AND_CONCLUDE = 5050;
    /**
     * Result code set together with the new league's slug after a creation.
     */
    public static final int RESULT_CODE_CREATED_LEAGUE_CLASSIC = 5765;

    /**
     * League being edited; edit behavior in shouldEnableEditMode needs both editMode and a
     * non-null leagueVO, and updateLordeTia does nothing while it is null.
     */
    LeagueVO leagueVO;
    boolean editMode;
    NewLordeTiaPresenter presenter;
    Toolbar toolbar;
    CustomButton buttonSave;
    CustomButton buttonCreate;
    AppCompatEditText editTextName;
    AppCompatEditText editTextDescription;
    RadioGroup privacyRadioGroup;
    RadioButton privacyPublicRadioButton;
    RadioButton privacyModeratedRadioButton;
    RadioButton privacyPrivateRadioButton;
    RadioGroup captainRadioGroup;
    RadioButton captainDisabledRadioButton;
    RadioButton captainEnabledRadioButton;
    AppCompatTextView textViewLength;
    AppCompatTextView textViewErrorName;
    AppCompatTextView textViewErrorDescription;
    AppCompatTextView textViewErrorPrivacy;
    AppCompatTextView textViewErrorCaptain;
    AppCompatTextView captainKnowMoreText;

    /**
     * Validity flags start false and are set only by the validate methods, plus requestError,
     * which clears nameValid on a failed name check.
     */
    boolean privacyValid;
    boolean descriptionValid;
    boolean nameValid;
    boolean captainValid;

    InputMethodManager inputMethodManager;

    void afterViews() {
        // The presenter receives editMode when attached, before any register call in onResume.
        presenter.attachView(this, editMode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration here is balanced by unregister in onPause; the progress animation is shown
        // only when creating.
        presenter.register();
        if (!editMode) {
            findViewById(R.id.progressAnimation).setVisibility(View.VISIBLE);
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
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public void setupFocusListener() {
        editTextName.setOnFocusChangeListener(this);
        editTextDescription.setOnFocusChangeListener(this);
    }

    @Override
    public void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // One title resource, chosen by editMode, is set on both the activity and the action
            // bar.
            int titleRes = editMode ? R.string.activity_new_league_classic_edit_title : R.string.activity_new_league_classic_create_title;

            setTitle(titleRes);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeActionContentDescription(getString(R.string.back));
            getSupportActionBar().setTitle(titleRes);
        }
    }

    @Override
    public void setupPrivacyOptions() {
        setTextOnRadioButton(R.string.activity_new_league_classic_text_view_public, privacyPublicRadioButton);
        setTextOnRadioButton(R.string.activity_new_league_classic_text_view_moderate, privacyModeratedRadioButton);
        setTextOnRadioButton(R.string.activity_new_league_classic_text_view_private, privacyPrivateRadioButton);
        privacyRadioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void setupLeagueWithoutCaptainOptions() {
        setTextOnRadioButton(R.string.activity_new_league_classic_text_view_captain_enabled, captainEnabledRadioButton);
        setTextOnRadioButton(R.string.activity_new_league_classic_text_view_captain_disabled, captainDisabledRadioButton);
        captainRadioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void setupCaptainKnowMoreClick() {
        captainKnowMoreText.setOnClickListener(view -> NavigatorImpl.navigateKnowMoreLeagues(this));
    }

    @Override
    public void setupLimitDescription() {
        // The counter starts out showing the full limit taken from the integer resource.
        textViewLength.setText(getString(R.string.activity_new_league_classic_text_view_length,
                getResources().getInteger(R.integer.number_one_hundred_fifty)));
    }

    @Override
    public void shouldEnableEditMode() {
        // Edit path: fills the fields from leagueVO and checks the radio button for its privacy
        // code; a null or unknown code leaves no button checked, so validatePrivacy fails and save
        // stays disabled. All four checks run up front so the save button reflects the loaded
        // values. The create path runs no checks, so with every flag false the create button
        // starts disabled.
        if (editMode && leagueVO != null) {
            editTextName.setText(leagueVO.getName());
            editTextDescription.setText(leagueVO.getDescription());
            if (leagueVO.getPrivacy() != null) {
                switch (leagueVO.getPrivacy()) {
                    case "A":
                        privacyPublicRadioButton.setChecked(true);
                        break;
                    case "M":
                        privacyModeratedRadioButton.setChecked(true);
                        break;
                    case "F":
                        privacyPrivateRadioButton.setChecked(true);
                }
            }
            setupCaptainEdit();
            ViewsUtils.showSoftKeyboard(inputMethodManager, editTextName);
            validateName();
            validateDescription();
            validatePrivacy();
            validateCaptain();
            manageActionButtons();
            showButtonSave();
        } else {
            ViewsUtils.showSoftKeyboard(inputMethodManager, editTextName);
            manageActionButtons();
            showButtonCreate();
        }
    }

    private void setupCaptainEdit() {
        // The captain choice cannot change in edit mode: the stored value is checked, then both
        // buttons are disabled and the group is shown at half opacity.
        if (leagueVO.isWithoutCaptain()) {
            captainDisabledRadioButton.setChecked(true);
        } else {
            captainEnabledRadioButton.setChecked(true);
        }

        captainDisabledRadioButton.setEnabled(false);
        captainEnabledRadioButton.setEnabled(false);

        captainRadioGroup.setAlpha(0.5f);
    }

    @Override
    public void hideLoadingDialog() {
        super.hideLoadingDialog();
    }

    @Override
    public void showDialogValidateName() {
        showLoadingDialog();
    }

    @Override
    public void showDialogCreateLeague() {
        showLoadingDialog();
    }

    @Override
    public void showDialogUpdatedLeague() {
        showLoadingDialog();
    }

    @Override
    public void showButtonCreate() {
        buttonCreate.setVisibility(View.VISIBLE);
    }

    @Override
    public void showButtonSave() {
        buttonSave.setVisibility(View.VISIBLE);
    }

    @Override
    public void leagueNameValid() {
        // Callback for an accepted name; it continues with update or creation depending on
        // editMode.
        if (editMode) {
            updateLordeTia();
        } else {
            createLordeTia();
        }
    }

    @Override
    public void redirectToLeagueByUpdated(String slug) {
        // Returns result code 3123 with the slug under extra_slug, then leaves through
        // onBackPressed so the slide-out animation runs.
        setResult(3123, new Intent().putExtra("extra_slug", slug));
        onBackPressed();
    }

    @Override
    public void redirectToLeagueByCreated(String slug) {
        // The result is set but the activity stays open while the next screen opens;
        // onActivityResult closes it later.
        setResult(RESULT_CODE_CREATED_LEAGUE_CLASSIC, new Intent().putExtra("extra_slug", slug));
        NavigatorImpl.INSTANCE.navigateZaldavanCreation(this, slug);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The activity finishes only when the request code is 1616 and the result code is 1717.
        if (1616 == requestCode && 1717 == resultCode) {
            finish();
        }
    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        ViewsUtils.requestViewFocus(view);
        // Returning false lets the touch continue to normal handling after focus is requested.
        return false;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int radioButton) {

        // The checked id picks which group to check again; ids matching no case, such as -1 for a
        // cleared group, only reach the button update after the switch.
        switch (radioButton) {
            case R.id.captainChooserRadioButtonCaptainDisabled:
            case R.id.captainChooserRadioButtonCaptainEnabled:
                validateCaptain();
                manageActionButtons();
                break;
            case R.id.privacyChooserRadioButtonModerated:
            case R.id.privacyChooserRadioButtonPrivate:
            case R.id.privacyChooserRadioButtonPublic:
                validatePrivacy();
                manageActionButtons();
                break;
        }

        manageActionButtons();
    }

    void onAfterTextChangeName(Editable editable) {
        validateName();
        manageActionButtons();
    }

    void onAfterTextChangeLeagueDescription(Editable editable) {
        int textLength = editable.toString().length();
        // Example: with 40 characters typed, the counter shows the limit resource minus 40, and it
        // turns red only when the length is exactly 150.
        int remaining = getResources().getInteger(R.integer.number_one_hundred_fifty) - editable.toString().length();

        validateDescription();
        manageActionButtons();

        textViewLength.setText(getString(R.string.activity_new_league_classic_text_view_length, remaining));
        textViewLength.setTextColor(ContextCompat.getColor(this,
                textLength == 150 ? R.color.red_01_100 : R.color.gray_02_100));
    }

    @Override
    protected void requestError(BaseErrorEvent baseErrorEvent) {
        // Update and creation failures close the loading dialog and show an error dialog whose
        // code selects the retry step.
        if (baseErrorEvent.getOrigin() == BaseErrorEvent.CLASSIC_LEAGUE_UPDATING) {
            hideLoadingDialog();
            showErrorDialog(UPDATE, this);

        } else if (baseErrorEvent.getOrigin() == BaseErrorEvent.CLASSIC_LEAGUE_CREATION) {
            hideLoadingDialog();
            showErrorDialog(CREATE, this);
        } else if (baseErrorEvent.getOrigin() == BaseErrorEvent.CLASSIC_LEAGUE_NAME_VALIDATION
                || baseErrorEvent.getOrigin() == BaseErrorEvent.CLASSIC_LEAGUE_NAME_VALIDATION_AND_CONCLUDE) {

            hideLoadingDialog();
            // A failed name check always makes the name invalid; a CONFLICT error shows the
            // name-exists message inline and no dialog, which disables the action button.
            nameValid = false;
            if (baseErrorEvent.getErrorType() == BaseErrorEvent.CONFLICT) {
                manageActionButtons();
                textViewErrorName.setVisibility(View.VISIBLE);
                textViewErrorName.setText(getText(R.string.activity_new_league_classic_text_view_error_name_existent));
            } else {
                // The dialog code keeps track of which name check failed, so a retry repeats the
                // plain check or the check that goes on to finish.
                int codeError = baseErrorEvent.getOrigin() == BaseErrorEvent.CLASSIC_LEAGUE_NAME_VALIDATION ? NAME_VALIDATION : NAME_VALIDATION_AND_CONCLUDE;
                showErrorDialog(codeError, getString(R.string.activity_new_league_classic_text_view_error_name_default), this);
            }
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Checks run only when a field loses focus. For the name, the remote check is sent only
        // when the name is locally valid and the screen is creating, or the text differs from
        // leagueVO's name; editing a league and leaving its name unchanged sends no request.
        if (!hasFocus) {
            switch (view.getId()) {
                case R.id.activity_new_league_classic_edit_text_description:
                    validateDescription();
                    manageActionButtons();
                    break;
                case R.id.activity_new_league_classic_edit_text_name:
                    validateName();
                    manageActionButtons();
                    if (nameValid
                            && (!editMode
                            || TextUtils.areTextsDifferent(leagueVO.getName(), editTextName.getEditableText().toString()))) {
                        checkNameExistence();
                    }
                    break;
                case R.id.captainChooserRadioGroup:
                    validateCaptain();
                    manageActionButtons();
                    break;
                case R.id.privacyChooserRadioGroup:
                    validatePrivacy();
                    manageActionButtons();
                    break;
            }
        }
    }

    @Override
    int layoutResId() {
        return 0;
    }

    @Override
    public void onClickTooManyRequests(int type, int origin) {
        super.onClickTooManyRequests(type, origin);
        // Each origin retries its own step; unknown origins get only the base handling.
        switch (origin) {
            case BaseErrorEvent.CLASSIC_LEAGUE_CREATION:
                createLordeTia();
                break;
            case BaseErrorEvent.CLASSIC_LEAGUE_UPDATING:
                updateLordeTia();
                break;
            case BaseErrorEvent.CLASSIC_LEAGUE_NAME_VALIDATION:
                checkNameExistence();
                break;
            case BaseErrorEvent.CLASSIC_LEAGUE_NAME_VALIDATION_AND_CONCLUDE:
                checkNameExistenceAndConclude();
                break;
        }
    }

    @Override
    public void onClickDialog(Morpheus morpheus, View view) {
        // The dialog is closed first; a retry runs only for the action button, and only when it
        // carries a tag, which must be an Integer code.
        DialogLoader.hideDialog(morpheus, true);
        if (view.getTag() != null && view.getId() == R.id.custom_dialog_button_action) {
            int type = (int) view.getTag();
            switch (type) {
                case CREATE:
                    createLordeTia();
                    break;
                case UPDATE:
                    updateLordeTia();
                    break;
                case NAME_VALIDATION:
                    checkNameExistence();
                    break;
                case NAME_VALIDATION_AND_CONCLUDE:
                    checkNameExistenceAndConclude();
                    break;
            }
        }
    }

    void clickCreate() {
        // All four checks run so every error message shows; the tracking event is sent even when
        // the form is invalid, and the league is created only after the remote name check passes.
        validateName();
        validateDescription();
        validatePrivacy();
        validateCaptain();
        manageActionButtons();
        sendCreateLeagueTrackingEvent();

        if (nameValid && descriptionValid && privacyValid && captainValid) {
            checkNameExistenceAndConclude();
        }
    }

    void clickSave() {
        // The captain is not checked because it is locked in edit mode; an unchanged name skips
        // the remote check and updates at once.
        validateName();
        validateDescription();
        validatePrivacy();
        manageActionButtons();

        if (nameValid && descriptionValid && privacyValid) {
            if (TextUtils.areTextsDifferent(leagueVO.getName(), editTextName.getEditableText().toString())) {
                checkNameExistenceAndConclude();
            } else {
                updateLordeTia();
            }
        }
    }

    private void updateLordeTia() {
        // Changes leagueVO in place with the current name, description and privacy; the captain
        // setting is left as loaded.
        if (leagueVO != null) {
            leagueVO.setName(editTextName.getText().toString());
            leagueVO.setDescription(editTextDescription.getText().toString());
            leagueVO.setPrivacy(getSelectedPrivacy());
            presenter.updateLordeTia(leagueVO);
        }
    }

    private void createLordeTia() {
        // Builds a new league from the current inputs, using the selected privacy code and captain
        // choice.
        presenter.createLordeTia(new LeagueVO(editTextName.getText().toString(),
                editTextDescription.getText().toString(), getSelectedPrivacy(), getIsWithourCaptain()));
    }

    private void sendCreateLeagueTrackingEvent() {
        // The tracking label stays at its default for the public button and also when no privacy
        // button is checked.
        String privacyOption = "aberta";
        switch (privacyRadioGroup.getCheckedRadioButtonId()) {
            case R.id.privacyChooserRadioButtonModerated:
                privacyOption = "moderada";
                break;
            case R.id.privacyChooserRadioButtonPrivate:
                privacyOption = "fechada";
                break;
        }
        trackingEvent("competicoes", "criar liga classica", privacyOption);
    }

    private void validateName() {
        Editable editable = editTextName.getEditableText();
        // Rules in order: fewer than 3 characters is invalid, with one message for empty and
        // another for short (e.g. "ab"); then any invalid ASCII character; otherwise valid. No
        // maximum length is checked here.
        int length = editable.toString().length();

        if (length < 3) {
            nameValid = false;
            textViewErrorName.setVisibility(View.VISIBLE);
            textViewErrorName.setText(length == 0 ? getText(R.string.activity_new_league_classic_text_view_error_name) :
                    getText(R.string.activity_new_league_classic_text_view_error_name_length));
        } else if (TextUtils.hasInvalidASCIICharacters(editable.toString())) {
            nameValid = false;
            textViewErrorName.setVisibility(View.VISIBLE);
            textViewErrorName.setText(getText(R.string.activity_new_league_classic_text_view_error_invalid_character));
        } else {
            nameValid = true;
            textViewErrorName.setVisibility(View.GONE);
        }
    }

    private void validateDescription() {
        // Only a minimum of 3 characters is checked, with a separate message for an empty
        // description.
        int length = editTextDescription.getEditableText().toString().length();

        if (length < 3) {
            descriptionValid = false;
            textViewErrorDescription.setVisibility(View.VISIBLE);
            textViewErrorDescription.setText(length == 0 ? getText(R.string.activity_new_league_classic_text_view_error_description) :
                    getText(R.string.activity_new_league_classic_text_view_error_league_description_length_min));
        } else {
            descriptionValid = true;
            textViewErrorDescription.setVisibility(View.GONE);
        }
    }

    private void validatePrivacy() {
        // An id of -1 means no button in the group is checked.
        privacyValid = privacyRadioGroup.getCheckedRadioButtonId() != -1;
        textViewErrorPrivacy.setVisibility(privacyValid ? View.GONE : View.VISIBLE);
    }

    private void validateCaptain() {
        captainValid = captainRadioGroup.getCheckedRadioButtonId() != -1;
        textViewErrorCaptain.setVisibility(captainValid ? View.GONE : View.VISIBLE);
    }

    private void checkNameExistence() {
        presenter.checkNameExistence(editTextName.getEditableText().toString());
    }

    private void checkNameExistenceAndConclude() {
        presenter.checkNameExistenceAndConclude(editTextName.getEditableText().toString());
    }

    private void manageActionButtons() {
        // Only the button for the current mode is updated; saving needs three flags and creating
        // needs all four.
        if (!editMode) {
            buttonCreate.setEnabled(nameValid && descriptionValid && privacyValid && captainValid);
        } else {
            buttonSave.setEnabled(nameValid && descriptionValid && privacyValid);
        }
    }

    private void setTextOnRadioButton(int stringRes, RadioButton radioButton) {
        // The string is parsed as HTML for both the visible label and the content description.
        String text = getString(stringRes);
        radioButton.setText(Html.fromHtml(text));
        radioButton.setContentDescription(Html.fromHtml(text));
    }

    // Privacy codes: "A" public, "M" moderated, "F" private
    private String getSelectedPrivacy() {
        // Starts at "A" and keeps it for the public button and also when nothing is checked.
        String selectedPrivacy = "A";
        switch (privacyRadioGroup.getCheckedRadioButtonId()) {
            case R.id.privacyChooserRadioButtonModerated:
                selectedPrivacy = "M";
                break;
            case R.id.privacyChooserRadioButtonPrivate:
                selectedPrivacy = "F";
                break;
        }
        return selectedPrivacy;
    }

    private boolean getIsWithourCaptain() {
        boolean isWithoutCaptain;
        // Only the disabled-captain button gives true; no selection counts as a league with a
        // captain.
        switch (captainRadioGroup.getCheckedRadioButtonId()) {
            case R.id.captainChooserRadioButtonCaptainDisabled:
                isWithoutCaptain = true;
                break;
            default:
                isWithoutCaptain = false;
                break;
        }
        return isWithoutCaptain;
    }
}
