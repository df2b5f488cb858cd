/*
 * Runs the screen where a user enters a team name and a user name and picks a club, then either
 * moves on to crest registration or saves an edited team, depending on teamStatus. Local checks on
 * length, characters and club type run on focus loss and on the next button. Names that pass go to
 * the presenter for a server existence check, and its errors come back through requestError or
 * onClickTooManyRequests. The last error origin and type, the name being checked, the selected
 * position and the field error texts are kept in fields, so retries and fillData, run on restore,
 * can repeat or redraw them. The regulation flow runs in parallel: RegulationController drives it
 * and calls back into the RegulationView methods at the bottom, each of which posts its UI work
 * with runOnUiThread.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;

import br.com.ralratro.cartolafc.NavigatorImpl;
import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.DialogLoader;
import br.com.ralratro.cartolafc.common.TextUtils;
import br.com.ralratro.cartolafc.common.ViewsUtils;
import br.com.ralratro.cartolafc.extensions.ContextExtensionsKt;
import br.com.ralratro.cartolafc.model.entities.ClubVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent;
import br.com.ralratro.cartolafc.presentation.presenter.TeamUserRegistrationPresenter;
import br.com.ralratro.cartolafc.presentation.ui.adapter.ClubsAdapter;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomErrorView;

import com.brunovieira.morpheus.Morpheus;
import com.selvoro.cartolafc.league.regulation.controller.RegulationController;
import com.selvoro.cartolafc.league.regulation.controller.presenter.RegulationPresenter;
import com.selvoro.cartolafc.league.regulation.controller.presenter.RegulationView;
import com.selvoro.cartolafc.league.regulation.view.alert.accept.RegulationAcceptAlert;
import com.selvoro.cartolafc.league.regulation.view.alert.accept.RegulationAcceptAlertListener;
import com.selvoro.cartolafc.league.regulation.view.alert.accept.RegulationAcceptViewModel;
import com.selvoro.cartolafc.league.regulation.view.alert.error.RegulationErrorAlert;
import com.selvoro.cartolafc.league.regulation.view.alert.error.RegulationErrorAlertListener;
import com.selvoro.cartolafc.league.regulation.view.alert.error.RegulationErrorAlertType;
import com.selvoro.cartolafc.league.regulation.view.alert.reject.RegulationRejectAlert;
import com.selvoro.cartolafc.league.regulation.view.alert.reject.RegulationRejectAlertListener;
import com.selvoro.cartolafc.home.regulation.view.alert.reject.RegulationRejectViewModel;
import com.selvoro.cartolafc.league.regulation.view.warning.RegulationWarningView;
import com.selvoro.cartolafc.league.regulation.view.warning.RegulationWarningViewModel;
import com.selvoro.cartolafc.touchpointpro.analytics.TouchPointProAnalyticsController;
import com.selvoro.cartolafc.tracker.Tracker;
import com.selvoro.cartolafc.welcomepro.view.WelcomeLeagueProAlert;
import com.selvoro.cartolafc.welcomepro.view.WelcomeLeagueProtAlertListener;

import org.jetbrains.annotations.NotNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * Cadastro da escalação do usuário.
 */
public class TeamUserRegistrationActivity
        extends BaseActivity
        implements TeamUserRegistrationView, RegulationView {

    public static final int REQUEST_CODE = 1616;
    /**
     * Set as the activity result only by setTeamUpdatedResult while editing, so the caller can
     * tell that the team was saved.
     */
    public static final int RESULT_CODE_TEAM_UPDATED = 1717;
    public static final String TEAM_EXTRA = "TEAM_EXTRA";
    public static final String TEAM_STATUS_EXTRA = "TEAM_STATUS_EXTRA";
    /**
     * Values held by teamStatus; the TeamStatus annotation at the end admits only CREATE_TEAM,
     * REACTIVATE_TEAM and EDIT_TEAM.
     */
    public static final int CREATE_TEAM = 11190;
    public static final int REACTIVATE_TEAM = 11191;
    public static final int EDIT_TEAM = 11192;
    public static final int EDIT_SPONSOR_ARM = 11193;
    public static final int EDIT_SPONSOR_CHEST = 11194;
    /**
     * Tags attached to error dialogs and read back in manageDialogActionButton, where each one
     * selects which request to repeat when the action button is pressed.
     */
    private static final int NAME_VALIDATION_TAG = 1818;
    private static final int NAME_VALIDATION_THEN_NEXT_STEP_TAG = 1717;
    private static final int UPDATE_TEAM_TAG = 1919;
    AppCompatEditText editTextTeamName;
    AppCompatEditText editTextUserName;
    AppCompatTextView textViewTeamNameError;
    Toolbar toolbar;
    AppCompatTextView textViewUserNameError;
    AppCompatTextView textViewClubSelectionError;
    AppCompatSpinner spinnerClubs;
    Drawable drawableBackgroundError;
    Drawable drawableBackgroundIdle;
    AppCompatButton buttonLogout;
    AppCompatButton buttonNext;
    Group groupMainContent;
    ContentLoadingProgressBar progressBar;
    CustomErrorView errorView;
    AppCompatImageView accountTypeIndicator;
    AppCompatTextView proRedirectLink;
    TeamUserRegistrationPresenter presenter;
    InputMethodManager inputMethodManager;
    ClubsAdapter clubsAdapter;
    String userNameError;
    String teamNameError;
    /**
     * Becomes true on the first touch on the spinner, in onTouch. Until then onItemSelected
     * ignores selections, so setSelection calls made by manageEditionMode and fillData neither
     * change selectedPosition nor run the club validation.
     */
    boolean userSelect;
    /**
     * The last name sent for an existence check; dialog and too-many-requests retries resend this
     * value, not the current text of the field.
     */
    String teamName;
    /**
     * errorType and errorOrigin keep the last handled error, so fillData can replay it after the
     * screen is restored with no clubs loaded.
     */
    int errorType;
    @TeamStatus
    int teamStatus;
    ArrayList<ClubVO> clubList;
    /**
     * Index into both clubList and clubsAdapter. validateClubsSelection, isAllFieldValid and
     * manageConcludeProfile all index with it, so it must be within the loaded list when they run.
     */
    int selectedPosition;
    TeamVO teamVO;
    int errorOrigin;
    FrameLayout regulationWarningContainer;
    RegulationAcceptAlert regulationAcceptAlert;
    RegulationRejectAlert regulationRejectAlert;
    WelcomeLeagueProAlert welcomeLeagueProAlert;
    /**
     * The presenter is built with this activity as its RegulationView, and the controller wraps
     * that presenter. Both are field initializers, so they exist before afterViews calls
     * verifyRegulation.
     */
    RegulationPresenter regulationPresenter = new RegulationPresenter.Builder().setView(this).build();
    RegulationController regulationController = new RegulationController.Builder().setPresenter(regulationPresenter).build();

    Tracker tracker = Tracker.Factory.INSTANCE.make();
    TouchPointProAnalyticsController analytics = new TouchPointProAnalyticsController(tracker);

    /**
     * Inicialização da tela.
     */
    void afterViews() {
        // The view is attached before register and setTeam, so the presenter has a target for any
        // callback those calls trigger.
        presenter.attachView(this);
        presenter.register();
        presenter.setTeam(teamVO);
        setButtonNextLabel();
        // Starts the regulation check. Its outcome arrives later through showWarning,
        // showAcceptAlert, showLeagueProWelcome and the other RegulationView methods.
        regulationController.verifyRegulation();

        // The link sends an analytics event and redirects only for CREATE_TEAM and EDIT_TEAM. For
        // REACTIVATE_TEAM a click does nothing.
        proRedirectLink.setOnClickListener( view -> {
            switch (teamStatus) {
                case CREATE_TEAM:
                    analytics.sendTeamRegistration();
                    redirectToBecomePro("814");
                    break;

                case EDIT_TEAM:
                    analytics.sendTeamEdition();
                    redirectToBecomePro("821");
                    break;

                default:
                    break;
            }

        });

        // A fresh start asks the presenter for the clubs. A restored instance rebuilds the screen
        // from the saved fields in fillData without a new request.
        if (!restoreInstanceState) {
            presenter.recoverClubs();
        } else {
            fillData();
        }
    }

    private void setButtonNextLabel() {
        // "Avançar" appears when creating or reactivating. Every other status saves in place.
        String stringButton = (teamStatus != CREATE_TEAM && teamStatus != REACTIVATE_TEAM) ? "Salvar alterações" : "Avançar";
        buttonNext.setText(stringButton);
    }

    /**
     * Método de resume.
     */
    @Override
    protected void onResume() {

        super.onResume();

        // Uses the content-description version of each hint when accessibility is enabled. It is
        // set on every resume, so a change to that setting shows up when the user returns.
        editTextTeamName.setHint(ContextExtensionsKt.isAccessibilityEnabled(this) ? R.string.activity_team_user_registration_edit_text_team_name_hint_content_description : R.string.activity_team_user_registration_edit_text_team_name_hint);
        editTextUserName.setHint(ContextExtensionsKt.isAccessibilityEnabled(this) ? R.string.activity_team_user_registration_edit_text_user_name_hint_content_description: R.string.activity_team_user_registration_edit_text_user_name_hint);
    }

    @Override
    protected void onDestroy() {

        // Pairs with presenter.register in afterViews and runs before the activity is torn down.
        presenter.unregister();
        super.onDestroy();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setupSpinner() {

        spinnerClubs.setOnItemSelectedListener(this);
        // The touch listener is what turns on userSelect, which lets later item selections update
        // selectedPosition.
        spinnerClubs.setOnTouchListener(this);
    }

    @Override
    public void setupFocusListener() {

        editTextUserName.setOnFocusChangeListener(this);
        editTextTeamName.setOnFocusChangeListener(this);
        spinnerClubs.setOnFocusChangeListener(this);
    }

    @Override
    public void setupToolbar() {

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The up arrow appears only when editing an existing team.
            getSupportActionBar().setDisplayHomeAsUpEnabled((teamStatus == EDIT_TEAM));
            getSupportActionBar().setTitle(R.string.activity_team_user_registration_toolbar_title);
        }
    }

    @Override
    public void insertSpinnerItems(@NonNull List<ClubVO> clubList) {

        // The cast requires the presenter to hand over an ArrayList; any other List type throws
        // ClassCastException here. The list is kept so validation and fillData can read clubs by
        // position.
        this.clubList = (ArrayList<ClubVO>) clubList;
        clubsAdapter.clear();
        clubsAdapter.addAll(this.clubList);
        spinnerClubs.setAdapter(clubsAdapter);
    }

    /**
     * Exibe a barra de progresso.
     */
    @Override
    public void showProgress() {

        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Esconde a barra de progresso.
     */
    @Override
    public void hideProgress() {

        progressBar.setVisibility(View.GONE);
    }

    /**
     * Exibe a view com os dados da tela.
     */
    @Override
    public void showContentData() {

        groupMainContent.setVisibility(View.VISIBLE);
        // Showing the content also re-applies the logout rule, while hideContentData hides logout
        // without checking the status.
        manageLogoutVisibility();
    }

    /**
     * Esconde a view com os dados da tela.
     */
    @Override
    public void hideContentData() {

        groupMainContent.setVisibility(View.GONE);
        buttonLogout.setVisibility(View.GONE);
    }

    @Override
    public void hideLoadingDialog() {
        morpheusDialog.hideLoadingDialog();
    }

    @Override
    public void showLoadingDialog() {
        morpheusDialog.showLoadingDialog();
    }

    @Override
    public void showLoadingDialogTeamValidation() {

        morpheusDialog.showLoadingDialog(R.string.activity_team_user_registration_dialog_team_name_validation);
    }

    /**
     * Exibe a view de erro.
     */
    @Override
    public void showErrorView() {

        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Esconde a view de erro.
     */
    @Override
    public void hideErrorView() {

        errorView.setVisibility(View.GONE);
    }

    @Override
    public void hideTeamNameError() {

        textViewTeamNameError.setVisibility(View.GONE);
    }

    @Override
    public void showGenericError() {

        // The error view is built with this activity as its click handler, so its retry button
        // reaches onClick and reloads the clubs.
        errorType = BaseErrorEvent.GENERIC;
        errorView.click(this).type(errorType).build();
        showErrorView();
    }

    @Override
    public void manageLogoutVisibility() {

        // Logout is hidden while editing and shown for every other status.
        buttonLogout.setVisibility((teamStatus == EDIT_TEAM) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void manageEditionMode() {

        // Prefills the fields for every status except CREATE_TEAM, so a reactivated team starts
        // from its saved values as well. getItemPosition maps the team's club id to an adapter
        // index, and that index is stored before the spinner is moved.
        if (teamStatus != CREATE_TEAM && teamVO != null) {
            selectedPosition = clubsAdapter.getItemPosition(teamVO.getClubId());
            editTextTeamName.setText(teamVO.getTeamName());
            editTextUserName.setText(teamVO.getPlayerName());
            spinnerClubs.setSelection(selectedPosition);
        }
    }

    @Override
    public void manageConcludeProfile() {

        // The edits go into a clone, so this.teamVO keeps the saved name that clickButtonNext and
        // validateTeamName compare against.
        TeamVO teamVO = this.teamVO.clone();
        teamVO.setTeamName(editTextTeamName.getText().toString());
        teamVO.setPlayerName(editTextUserName.getText().toString());
        teamVO.setClubId(clubsAdapter.get(selectedPosition).getId());
        teamVO.setSimplified(true);
        // CREATE_TEAM and REACTIVATE_TEAM carry the copy to crest registration, EDIT_TEAM saves it
        // through the presenter, and any other status does nothing.
        switch (teamStatus) {
            case CREATE_TEAM:
            case REACTIVATE_TEAM:
                redirectToNextStep(teamVO);
                break;

            case EDIT_TEAM:
                presenter.updateTeam(teamVO);
                break;

            default:
                break;
        }
    }

    @Override
    public void setTeamUpdatedResult() {
        if (teamStatus == EDIT_TEAM) {
            setResult(RESULT_CODE_TEAM_UPDATED);
        }
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void showProAccountIndicator() {

        accountTypeIndicator.setImageResource(R.drawable.ic_pro_indicator);
    }

    @Override
    public void hideProRedirectLink() {

        proRedirectLink.setVisibility(View.GONE);
    }

    @Override
    public void showProRedirectLink() {

        proRedirectLink.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFreeAccountIndicator() {

        accountTypeIndicator.setImageResource(R.drawable.ic_free_indicator);
    }

    @Override
    protected void requestError(@NonNull BaseErrorEvent baseErrorEvent) {

        // Only these four origins are handled here; any other origin is ignored. Origin and type
        // are stored first, so a later retry or fillData can reuse them.
        switch (baseErrorEvent.getOrigin()) {
            case BaseErrorEvent.TEAM_USER_REGISTRATION_NAME_VALIDATION:
            case BaseErrorEvent.TEAM_USER_REGISTRATION_NAME_VALIDATION_THEN_NEXT_STEP:
            case BaseErrorEvent.TEAM_USER_REGISTRATION_CLUB_LIST:
            case BaseErrorEvent.TEAM_USER_REGISTRATION_UPDATE_TEAM:
                errorOrigin = baseErrorEvent.getOrigin();
                errorType = baseErrorEvent.getErrorType();
                hideLoadingDialog();
                hideProgress();

                // Name-check failures go to the name field or a retry dialog, an update failure
                // shows a retry dialog tagged UPDATE_TEAM_TAG, and a club-list failure replaces
                // the content with the error view.
                switch (errorOrigin) {
                    case BaseErrorEvent.TEAM_USER_REGISTRATION_NAME_VALIDATION:
                    case BaseErrorEvent.TEAM_USER_REGISTRATION_NAME_VALIDATION_THEN_NEXT_STEP:
                        setupNameValidationError(errorType);
                        break;

                    case BaseErrorEvent.TEAM_USER_REGISTRATION_UPDATE_TEAM:
                        showErrorDialog(UPDATE_TEAM_TAG, this);
                        break;

                    default:
                        setupDefaultError(errorType);
                        break;
                }
                break;

            default:
                break;
        }
    }

    void clickButtonNext() {

        // When editing or reactivating with an unchanged name, the server check is skipped. For
        // example, keeping "Alpha" concludes at once, while changing it to "Beta" or creating a
        // team runs the existence check before the next step.
        if (isAllFieldValid()) {
            if (teamStatus != CREATE_TEAM && !TextUtils.areTextsDifferent(teamVO.getTeamName(),
                    editTextTeamName.getText().toString())) {
                manageConcludeProfile();
            } else {
                checkTeamNameExistenceThenNextStep();
            }
        } else {

            // All three validators run, so every invalid field shows its error together instead of
            // one at a time.
            validateTeamName();
            validateUserName();
            validateClubsSelection();
        }
    }

    void clickButtonLogOut() {

        showExitDialog();
    }

    @Override
    public void onClick(View view) {

        // Both the empty-state and error-view buttons retry loading the club list.
        switch (view.getId()) {
            case R.id.custom_view_empty_button_action:
            case R.id.custom_view_error_button_retry:
                presenter.recoverClubs();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickTooManyRequests(final int type, final int origin) {
        // After the base handling, the request that hit the limit is repeated according to its
        // origin, using the stored teamName for name checks.
        super.onClickTooManyRequests(type, origin);

        switch (origin) {
            case BaseErrorEvent.TEAM_USER_REGISTRATION_NAME_VALIDATION:
            case BaseErrorEvent.TEAM_USER_REGISTRATION_NAME_VALIDATION_THEN_NEXT_STEP:
            case BaseErrorEvent.TEAM_USER_REGISTRATION_CLUB_LIST:
            case BaseErrorEvent.TEAM_USER_REGISTRATION_UPDATE_TEAM:
                errorOrigin = origin;
                errorType = type;

                switch (origin) {
                    case BaseErrorEvent.TEAM_USER_REGISTRATION_NAME_VALIDATION:
                        presenter.checkTeamNameExistence(teamName);
                        break;

                    case BaseErrorEvent.TEAM_USER_REGISTRATION_NAME_VALIDATION_THEN_NEXT_STEP:
                        presenter.checkTeamNameExistenceThenNextStep(teamName);
                        break;

                    case BaseErrorEvent.TEAM_USER_REGISTRATION_CLUB_LIST:
                        presenter.recoverClubs();
                        break;

                    case BaseErrorEvent.TEAM_USER_REGISTRATION_UPDATE_TEAM:
                        manageConcludeProfile();
                        break;
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onClickDialog(Morpheus morpheus, View view) {

        switch (view.getId()) {
            case R.id.custom_dialog_button_action:
                // The action button's tag selects the retry. Cancel, or a tap on the dialog root,
                // only hides the dialog.
                manageDialogActionButton(morpheus, view.getTag());
                break;
            case R.id.custom_dialog_button_cancel:
            case R.id.custom_dialog_content_root:
                DialogLoader.hideDialog(morpheus, true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Selections that happen before the user has touched the spinner are ignored.
        if (userSelect) {

            selectedPosition = position;
            validateClubsSelection();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

        // do nothing...
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Returning false leaves the touch unconsumed, so the spinner still handles it and opens
        // its list.
        userSelect = true;
        ViewsUtils.requestViewFocus(v);
        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        // Only losing focus triggers validation, and only the field that lost it is checked.
        if (!hasFocus) {
            switch (v.getId()) {
                case R.id.activity_team_user_registration_edit_text_team_name:
                    validateTeamName();
                    break;
                case R.id.activity_team_user_registration_edit_text_user_name:
                    validateUserName();
                    break;
                case R.id.activity_team_user_registration_spinner:
                    validateClubsSelection();
                    break;

                default:
                    break;
            }
        }
    }

    void redirectToNextStep(TeamVO teamVO) {

        NavigatorImpl.INSTANCE.navigateCrestRegistration(this, teamVO, teamStatus);
    }

    private void setupNameValidationError(int error_type) {

        // CONFLICT means the name is already taken. The inline error is shown and its text is
        // copied into teamNameError, so fillData can show it again after a restore. Any other
        // error shows a retry dialog whose tag matches the origin, so the retry repeats the same
        // kind of check.
        if (error_type == BaseErrorEvent.CONFLICT) {
            textViewTeamNameError.setVisibility(View.VISIBLE);
            textViewTeamNameError.setText(getText(R.string.activity_team_user_registration_text_view_team_name_conflict));
            editTextTeamName.setBackgroundDrawable(drawableBackgroundError);
            teamNameError = textViewTeamNameError.getText().toString();
        } else {

            int tag = (errorOrigin == BaseErrorEvent.TEAM_USER_REGISTRATION_NAME_VALIDATION) ? NAME_VALIDATION_TAG : NAME_VALIDATION_THEN_NEXT_STEP_TAG;
            showErrorDialog(tag, getString(R.string.activity_team_user_registration_text_view_error_team_name), this);
        }
    }

    private void setupDefaultError(int type) {

        errorView.click(this).type(type).build();
        hideContentData();
        showErrorView();
    }

    private void manageDialogActionButton(@NonNull Morpheus morpheusDialog, @Nullable Object tag) {

        // The tag is unboxed to int; a dialog without a tag does nothing.
        if (tag != null) {

            switch ((int) tag) {
                case NAME_VALIDATION_TAG:
                    DialogLoader.hideDialog(morpheusDialog, true);
                    presenter.checkTeamNameExistence(this.teamName);
                    break;
                case NAME_VALIDATION_THEN_NEXT_STEP_TAG:
                    DialogLoader.hideDialog(morpheusDialog, true);
                    presenter.checkTeamNameExistenceThenNextStep(this.teamName);
                    break;
                case UPDATE_TEAM_TAG:
                    DialogLoader.hideDialog(morpheusDialog, true);
                    manageConcludeProfile();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Callers reach this only when isLocalFieldInvalid is true, so one of the three branches
     * always sets a message. The order decides which message appears: "" gives the required-field
     * text, "a#" gives invalid characters if hasInvalidASCIICharacters flags it, and "ab" gives
     * the length text.
     */
    private void manageLocalErrorField(@NonNull EditText editText, @NonNull TextView textView) {

        int length = editText.getText().toString().length();

        editText.setBackground(drawableBackgroundError);

        if (length == 0) {

            textView.setVisibility(View.VISIBLE);
            textView.setText(R.string.activity_team_user_registration_text_view_error_required_field);
        } else if (TextUtils.hasInvalidASCIICharacters(editText.getText().toString())) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(getText(R.string.activity_team_user_registration_text_view_error_invalid_character));
        } else if (length >= 1 && length < 3) {

            textView.setVisibility(View.VISIBLE);
            textView.setText(getText(R.string.activity_team_user_registration_text_view_error_name_length));
        }
    }

    /**
     * Any previous name error is cleared before the request, so a stale conflict message does not
     * stay on screen. The name is stored for retries.
     */
    private void checkTeamNameExistence() {

        resetErrorField(textViewTeamNameError, editTextTeamName);
        teamNameError = null;
        teamName = editTextTeamName.getText().toString();
        presenter.checkTeamNameExistence(teamName);
    }

    private void checkTeamNameExistenceThenNextStep() {

        resetErrorField(textViewTeamNameError, editTextTeamName);
        teamNameError = null;
        teamName = editTextTeamName.getText().toString();
        presenter.checkTeamNameExistenceThenNextStep(teamName);
    }

    private void validateUserName() {

        // The shown message is copied into userNameError, and it is nulled when the field passes,
        // so fillData restores the right state.
        if (isLocalFieldInvalid(editTextUserName.getText())) {
            manageLocalErrorField(editTextUserName, textViewUserNameError);
            userNameError = textViewUserNameError.getText().toString();
        } else {
            resetErrorField(textViewUserNameError, editTextUserName);
            userNameError = null;
        }
    }

    private void validateTeamName() {

        // A name that passes locally goes to the server only when creating a team or when it
        // differs from the saved team's name.
        if (isLocalFieldInvalid(editTextTeamName.getText())) {
            manageLocalErrorField(editTextTeamName, textViewTeamNameError);
            teamNameError = textViewTeamNameError.getText().toString();
        } else {
            if (teamStatus == CREATE_TEAM || TextUtils.areTextsDifferent(teamVO.getTeamName(),
                    editTextTeamName.getText().toString())) {
                checkTeamNameExistence();
            }
        }
    }

    private void validateClubsSelection() {

        // Shows the selection error when the selected club has type 1432, the same value
        // isAllFieldValid rejects.
        ClubVO clubVO = clubList.get(selectedPosition);
        textViewClubSelectionError.setVisibility((clubVO.getType() == 1432) ? View.VISIBLE : View.GONE);
    }

    private boolean isAllFieldValid() {

        return !isLocalFieldInvalid(editTextUserName.getText())
                && !isLocalFieldInvalid(editTextTeamName.getText())
                && (clubList.get(selectedPosition).getType() != 1432);
    }

    private boolean isLocalFieldInvalid(@NonNull Editable editable) {

        // A field is invalid if hasInvalidASCIICharacters flags it or it is shorter than 3
        // characters. For example, "ab" fails and "abc" passes if its characters are accepted.
        return TextUtils.hasInvalidASCIICharacters(editable.toString()) || editable.toString().length() < 3;
    }

    private void restoreFieldErrorFeedback(@Nullable String error, @NonNull TextView textView, @NonNull EditText editText) {

        // A null or empty stored error returns the field to its idle look.
        if (error != null && !error.isEmpty()) {

            textView.setText(error);
            textView.setVisibility(View.VISIBLE);
            editText.setBackground(drawableBackgroundError);
        } else {

            textView.setVisibility(View.GONE);
            editText.setBackground(drawableBackgroundIdle);
        }
    }

    private void resetErrorField(@NonNull TextView textView, @NonNull EditText editText) {

        textView.setVisibility(View.GONE);
        editText.setBackground(drawableBackgroundIdle);
    }

    private void fillData() {

        // When a restore finds no clubs, the last error is replayed: a too-many-requests error
        // takes the retry path, and any other goes through requestError.
        if (clubList == null || clubList.isEmpty()) {
            if (errorType != BaseErrorEvent.TOO_MANY_REQUEST) {
                requestError(new BaseErrorEvent(errorType, errorOrigin));
            } else {
                onClickTooManyRequests(errorType, errorOrigin);
            }
        } else {

            hideProgress();
            hideErrorView();
            showContentData();
            insertSpinnerItems(clubList);

            // The selection is restored before validateClubsSelection reads selectedPosition.
            spinnerClubs.setSelection(selectedPosition);
            restoreFieldErrorFeedback(teamNameError, textViewTeamNameError, editTextTeamName);
            restoreFieldErrorFeedback(userNameError, textViewUserNameError, editTextUserName);
            validateClubsSelection();
        }
    }

    /**
     * Mostra o alert de aceite do regulamento.
     *
     * @param viewModel O objeto que representa a view.
     */
    @Override
    public void showAcceptAlert(@NotNull final RegulationAcceptViewModel viewModel) {
        // The listener forwards the alert's buttons to the controller, which decides what happens
        // next.
        final RegulationAcceptAlertListener listener = new RegulationAcceptAlertListener() {
            @Override
            public void onRejectClicked() {
                regulationController.acceptDismissed();
            }

            @Override
            public void onAcceptClicked() {
                regulationController.accept();
            }
        };

        // The alert is created through runOnUiThread, so the controller can call this method from
        // any thread. It is kept in a field so dismissAcceptAlert can close it.
        runOnUiThread(() -> {
            regulationAcceptAlert = new RegulationAcceptAlert(viewModel, TeamUserRegistrationActivity.this, listener);
            regulationAcceptAlert.show();
        });
    }

    /**
     * Mostra o warning sobre o regulamento.
     *
     * @param warningViewModel O objeto que representa a view.
     */
    @Override
    public void showWarning(@NotNull final RegulationWarningViewModel warningViewModel) {
        final View.OnClickListener listener = v -> regulationController.warningClicked();

        runOnUiThread(() -> {
            RegulationWarningView warningView = new RegulationWarningView(TeamUserRegistrationActivity.this, warningViewModel, listener);
            // Earlier warnings are removed first, so the container holds only one warning at a
            // time.
            regulationWarningContainer.removeAllViews();
            regulationWarningContainer.addView(warningView);
            regulationWarningContainer.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Esconde o warning sobre o regulamento.
     */
    @Override
    public void hideWarning() {
        runOnUiThread(() -> regulationWarningContainer.setVisibility(View.GONE));
    }

    /**
     * Esconde o alerta de aceite do regulamento.
     */
    @Override
    public void dismissAcceptAlert() {
        // If no accept alert has been created yet, nothing happens. Otherwise the dismiss is
        // posted to the UI thread.
        if (regulationAcceptAlert != null) {
            runOnUiThread(() -> regulationAcceptAlert.dismiss());
        }
    }

    /**
     * Exibe um toast.
     *
     * @param message A mensagem do toast.
     */
    @Override
    public void showToast(@NotNull final String message) {
        runOnUiThread(() -> Toast.makeText(TeamUserRegistrationActivity.this, message, Toast.LENGTH_LONG).show());
    }

    /**
     * Exibe o alarme de erro.
     */
    @Override
    public void showErrorAlert(@NotNull final RegulationErrorAlertType alertType) {
        final RegulationErrorAlertListener listener = new RegulationErrorAlertListener() {
            @Override
            public void reject() {
                regulationController.reject();
            }

            @Override
            public void accept() {
                regulationController.accept();
            }
        };

        runOnUiThread(() -> {
            // This alert is not kept in a field, so its buttons and the controller's reject or
            // accept calls are the only way it leads anywhere.
            RegulationErrorAlert alert = new RegulationErrorAlert(TeamUserRegistrationActivity.this, alertType, listener);
            alert.show();
        });
    }

    /**
     * Esconde o alarme de confirmação ao rejeitar o regulamento.
     */
    @Override
    public void dismissRejectAlert() {
        if (regulationRejectAlert != null) {
            runOnUiThread(() -> regulationRejectAlert.dismiss());
        }
    }

    /**
     * Exibe o alerta para confirmação de rejeição do regulamento.
     *
     * @param rejectViewModel O objeto que representa a view.
     */
    @Override
    public void showRejectAlert(@NotNull final RegulationRejectViewModel rejectViewModel) {
        final RegulationRejectAlertListener listener = new RegulationRejectAlertListener() {
            @Override
            public void onBackClicked() {
                regulationController.rejectDismissed();
            }

            @Override
            public void onRejectClicked() {
                regulationController.reject();
            }
        };

        runOnUiThread(() -> {
            // Kept so dismissRejectAlert can close it later.
            regulationRejectAlert = new RegulationRejectAlert(rejectViewModel, TeamUserRegistrationActivity.this, listener);
            regulationRejectAlert.show();
        });
    }

    /**
     * Exibe a welcome league pro alert.
     *
     * @param viewModel O objeto que representa a view.
     */
    @Override
    public void showLeagueProWelcome(@NotNull final RegulationAcceptViewModel viewModel) {
        WelcomeLeagueProtAlertListener listener = new WelcomeLeagueProtAlertListener() {
            @Override
            public void onContinueClick() {
                // Continue closes the welcome alert and then opens the accept alert with the same
                // view model, so the two alerts run one after the other.
                if (welcomeLeagueProAlert != null) {
                    welcomeLeagueProAlert.dismiss();
                }

                showAcceptAlert(viewModel);
            }
        };

        runOnUiThread(() -> {
            welcomeLeagueProAlert = new WelcomeLeagueProAlert(TeamUserRegistrationActivity.this, listener);
            welcomeLeagueProAlert.show();
        });
    }

    @Override
    int layoutResId() {
        return 0;
    }

    /**
     * Limits teamStatus to the three listed values for compile-time checks; the annotation is not
     * kept at runtime.
     */
    @IntDef({CREATE_TEAM, REACTIVATE_TEAM, EDIT_TEAM})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TeamStatus {
    }
}
