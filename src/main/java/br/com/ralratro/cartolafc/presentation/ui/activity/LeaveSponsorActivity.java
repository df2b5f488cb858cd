/*
 * Lets the user give up one of two current sponsor slots, arm or chest, in favour of a main
 * sponsor passed in through the intent. The presenter loads both sponsors and hands them to
 * setupSponsors. Clicks toggle selection so that at most one slot is selected. The action button
 * may first validate registration, then asks the presenter to update the sponsors with the
 * selected slot replaced by the main sponsor. On success manageSponsorshipUpdate ends the screen,
 * and any failure is kept in errorType and errorOrigin so fillData can replay it after recreation.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.DialogLoader;
import br.com.ralratro.cartolafc.common.RegisterValidator;
import br.com.ralratro.cartolafc.common.ViewsUtils;
import br.com.ralratro.cartolafc.model.entities.EditorialVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent;
import br.com.ralratro.cartolafc.presentation.presenter.LeaveSponsorPresenterImpl;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomErrorView;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomSponsorItem;

import com.brunovieira.morpheus.Morpheus;
import com.selvoro.cartolafc.coreview.view.CustomViewToolbar;
import com.selvoro.cartolafc.coreview.view.button.CustomButton;
import com.selvoro.globoidsdk.exception.ObdeRixException;

public class LeaveSponsorActivity extends BaseActivity implements LeaveSponsorView {

    /**
     * Intent keys read in onCreate; the caller puts a TeamVO and the main EditorialVO under them
     * as Serializable extras, and sponsorMain is then read without a null check.
     */
    public static final String TEAM_EXTRA = "TEAM_EXTRA";
    public static final String SPONSOR_MAIN_EXTRA = "SPONSOR_MAIN_EXTRA";

    /**
     * Bundle keys written in onSaveInstanceState and read back in onRestoreInstanceState, one per
     * saved field.
     */
    public static final String TEAM_INSTANCE = "TEAM_INSTANCE";
    public static final String SPONSOR_ARM_INSTANCE = "SPONSOR_ARM_INSTANCE";
    public static final String SPONSOR_CHEST_INSTANCE = "SPONSOR_CHEST_INSTANCE";
    public static final String SPONSOR_MAIN_INSTANCE = "SPONSOR_MAIN_INSTANCE";
    public static final String ERROR_TYPE_INSTANCE = "ERROR_TYPE_INSTANCE";
    public static final String ERROR_ORIGIN_INSTANCE = "ERROR_ORIGIN_INSTANCE";

    private CustomViewToolbar toolbarView;
    private AppCompatTextView textViewTitle;
    private AppCompatTextView textViewWarning;
    private AppCompatTextView textViewDescription;
    private CustomSponsorItem customSponsorItemArm;
    private CustomSponsorItem customSponsorItemChest;
    private CustomButton actionButton;
    private Group groupData;
    private ContentLoadingProgressBar progressBar;
    private CustomErrorView errorView;

    private TeamVO teamVO;
    private EditorialVO sponsorMain;
    private EditorialVO sponsorArm;
    private EditorialVO sponsorChest;
    /**
     * -1 means no pending error; any other value is a BaseErrorEvent type that fillData replays
     * after recreation, and errorOrigin tells which request failed. setupSponsors resets it to -1.
     */
    private int errorType = -1;
    private int errorOrigin;

    private LeaveSponsorPresenterImpl presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here but registered only in onStart and unregistered in onStop.
        presenter = new LeaveSponsorPresenterImpl(this);

        // Setup views
        toolbarView = findViewById(R.id.activity_leave_sponsor_custom_toolbar);
        textViewTitle = findViewById(R.id.activity_leave_sponsor_text_view_title);
        textViewWarning = findViewById(R.id.activity_leave_sponsor_text_view_warning);
        textViewDescription = findViewById(R.id.activity_leave_sponsor_text_view_description);
        customSponsorItemArm = findViewById(R.id.activity_leave_sponsor_custom_sponsor_item_arm);
        customSponsorItemChest = findViewById(R.id.activity_leave_sponsor_custom_sponsor_item_chest);
        actionButton = findViewById(R.id.activity_leave_sponsor_custom_button);
        groupData = findViewById(R.id.activity_leave_sponsor_group_data);
        progressBar = findViewById(R.id.activity_leave_sponsor_progress_bar);
        errorView = findViewById(R.id.activity_leave_sponsor_error_view);

        // Retrieve parameters
        teamVO = (TeamVO) getIntent().getSerializableExtra(TEAM_EXTRA);
        // setupToolbar reads sponsorMain, so the extras must be read before it runs.
        sponsorMain = (EditorialVO) getIntent().getSerializableExtra(SPONSOR_MAIN_EXTRA);

        // Setup toolbar
        setupToolbar();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(TEAM_INSTANCE, teamVO);
        outState.putSerializable(SPONSOR_ARM_INSTANCE, sponsorArm);
        outState.putSerializable(SPONSOR_CHEST_INSTANCE, sponsorChest);
        outState.putSerializable(SPONSOR_MAIN_INSTANCE, sponsorMain);
        outState.putInt(ERROR_TYPE_INSTANCE, errorType);
        outState.putInt(ERROR_ORIGIN_INSTANCE, errorOrigin);

        super.onSaveInstanceState(outState);
    }

    /**
     * Android calls this after onStart, so the presenter is already registered if fillData calls
     * recoverSponsors; the intent values read in onCreate are replaced by the saved ones.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        teamVO = (TeamVO) savedInstanceState.getSerializable(TEAM_INSTANCE);
        sponsorArm = (EditorialVO) savedInstanceState.getSerializable(SPONSOR_ARM_INSTANCE);
        sponsorChest = (EditorialVO) savedInstanceState.getSerializable(SPONSOR_CHEST_INSTANCE);
        sponsorMain = (EditorialVO) savedInstanceState.getSerializable(SPONSOR_MAIN_INSTANCE);
        errorType = savedInstanceState.getInt(ERROR_TYPE_INSTANCE);
        errorOrigin = savedInstanceState.getInt(ERROR_ORIGIN_INSTANCE);

        // Load data to views
        fillData();
    }

    /**
     * On a restore, fillData in onRestoreInstanceState decides whether to reload, so loading here
     * as well would send the request twice.
     */
    @Override
    protected void onStart() {
        super.onStart();
        presenter.register();

        // Recover sponsors only if the state was not restored
        if (!restoreInstanceState) {
            presenter.recoverSponsors();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.unregister();
    }

    /**
     * Errors from other origins are ignored. Both handled origins store errorType and errorOrigin
     * so a recreation can replay them. An update failure keeps the content and shows an error
     * dialog whose action button, through onClickDialog, runs changeSponsors again. A recover
     * failure swaps the content and progress for the error view, whose retry button reaches
     * onClick and reloads the sponsors.
     */
    @Override
    protected void requestError(BaseErrorEvent errorEvent) {
        int originEvent = errorEvent.getOrigin();
        if (originEvent == BaseErrorEvent.LEAVE_SPONSOR_RECOVER
                || originEvent == BaseErrorEvent.LEAVE_SPONSOR_UPDATE) {

            errorType = errorEvent.getErrorType();
            errorOrigin = originEvent;

            switch (originEvent) {
                case BaseErrorEvent.LEAVE_SPONSOR_UPDATE:
                    hideLoadingDialog();
                    showErrorDialog(errorEvent.getOrigin(), this);
                    break;
                case BaseErrorEvent.LEAVE_SPONSOR_RECOVER:
                    setupErrorView();
                    hideContentData();
                    hideProgress();
                    showErrorView();
                    break;
            }

        }
    }

    @Override
    int layoutResId() {
        return R.layout.activity_leave_sponsor;
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showContentData() {
        groupData.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContentData() {
        groupData.setVisibility(View.GONE);
    }

    @Override
    public void hideLoadingDialog() {
        super.hideLoadingDialog();
    }

    @Override
    public void showLoadingDialog() {
        super.showLoadingDialog();
    }

    @Override
    public void showErrorView() {
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideErrorView() {
        errorView.setVisibility(View.GONE);
    }

    /**
     * Only configures the error view with the generic type and leaves visibility unchanged, so the
     * caller must also call showErrorView.
     */
    @Override
    public void setupGenericError() {
        errorType = BaseErrorEvent.GENERIC;
        setupErrorView();
    }

    /**
     * Called with freshly loaded sponsors or, from fillData, with the restored ones; clearing
     * errorType to -1 keeps a later recreation from replaying an old error. sponsorMain and both
     * arguments must be non-null, since their names and selection flags are read directly. The
     * action button's enabled state is not set here; fillData and onClick set it.
     */
    @Override
    public void setupSponsors(EditorialVO sponsorArm, EditorialVO sponsorChest) {
        errorType = -1;
        this.sponsorArm = sponsorArm;
        this.sponsorChest = sponsorChest;

        // Setup title
        String titleStringHtml = getString(R.string.activity_leave_sponsor_text_view_title, sponsorMain.getSponsorName());
        ViewsUtils.htmlText(titleStringHtml, textViewTitle);

        // Setup text warning
        textViewWarning.setVisibility(hasSponsorsSelected() ? View.VISIBLE : View.INVISIBLE);

        // Setup description text
        setupDescription();

        // Setup action button
        actionButton.setText(getString(R.string.activity_leave_sponsor_custom_button_change_sponsor, sponsorMain.getSponsorName()));
        actionButton.setOnClickListener(this);

        // Setup sponsor items
        customSponsorItemArm.type(2341).
                editorialVO(sponsorArm).
                build();
        // Each item is rebuilt from its EditorialVO, and its clicks come back to onClick, which
        // toggles the selection.
        customSponsorItemArm.setOnClickListener(this);
        customSponsorItemChest.type(2341).
                editorialVO(sponsorChest).
                build();
        customSponsorItemChest.setOnClickListener(this);

        // Update sponsor items content description
        updateSponsorItemsContentDescription();
    }

    /**
     * After the base handling, repeats the request that got the too-many-requests response: an
     * update runs changeSponsors again with the current selection and a recover reloads the
     * sponsors. Other origins get only the base handling.
     */
    @Override
    protected void onClickTooManyRequests(int errorType, int errorOrigin) {
        super.onClickTooManyRequests(errorType, errorOrigin);

        if (errorOrigin == BaseErrorEvent.LEAVE_SPONSOR_RECOVER
                || errorOrigin == BaseErrorEvent.LEAVE_SPONSOR_UPDATE) {

            this.errorType = errorType;
            this.errorOrigin = errorOrigin;

            switch (errorOrigin) {
                case BaseErrorEvent.LEAVE_SPONSOR_UPDATE:
                    changeSponsors();
                    break;
                case BaseErrorEvent.LEAVE_SPONSOR_RECOVER:
                    presenter.recoverSponsors();
                    break;
            }
        }
    }

    /**
     * The dialog is hidden whatever button was pressed; only the action button retries the sponsor
     * update, so any other button just closes it.
     */
    @Override
    public void onClickDialog(Morpheus morpheusDialog, View v) {
        DialogLoader.hideDialog(morpheusDialog, true);

        switch (v.getId()) {
            case R.id.custom_dialog_button_action:
                changeSponsors();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_leave_sponsor_custom_sponsor_item_arm:
            case R.id.activity_leave_sponsor_custom_sponsor_item_chest:
                manageSponsorClick(v.getId());

                // Update views status
                boolean hasSponsorsSelected = hasSponsorsSelected();
                setActionButtonEnable(hasSponsorsSelected);
                textViewWarning.setVisibility(hasSponsorsSelected ? View.VISIBLE : View.INVISIBLE);
                setupDescription();

                updateSponsorItemsContentDescription();
                break;
            case R.id.activity_leave_sponsor_custom_button:
                validateSponsorshipChange();
                break;
            // Retry button of the error view, whose click listener is this activity through
            // setupErrorView.
            case R.id.custom_view_error_button_retry:
                presenter.recoverSponsors();
                break;
            default:
                break;
        }
    }

    /**
     * Called once the update succeeds; result code 9014 is handed back to the caller before the
     * screen closes.
     */
    @Override
    public void manageSponsorshipUpdate() {
        setResult(9014);
        finish();
    }

    /**
     * Both sponsors must be loaded, since their selection flags are read directly.
     */
    private boolean hasSponsorsSelected() {
        return (sponsorArm.isSelected() || sponsorChest.isSelected());
    }

    /**
     * The right toolbar button closes the screen without changing anything. The title's content
     * description names the main sponsor, so sponsorMain must already be read.
     */
    private void setupToolbar() {
        // Setup click listener
        toolbarView.setClickRightListener(v -> finish());

        toolbarView.setContentDescriptionTitle(getString(R.string.activity_leave_sponsor_toolbar_title_content_description, sponsorMain.getSponsorName()));
        toolbarView.applyState();
    }

    /**
     * Toggles the clicked slot and, if that made it selected, clears the other, so at most one
     * slot is selected while both may be clear. Example: chest selected, arm clicked, so arm
     * becomes selected and chest is cleared; arm clicked again, so both are clear. Each changed
     * item is rebuilt so its view matches its flag. Any id other than the chest item's is treated
     * as the arm.
     */
    private void manageSponsorClick(int whichClick) {
        if (whichClick == customSponsorItemChest.getId()) {
            // Toggle sponsor chest
            sponsorChest.setSelected(!sponsorChest.isSelected());
            customSponsorItemChest.editorialVO(sponsorChest).build();

            // Only one sponsor can be selected at a time
            if (sponsorChest.isSelected()) {
                sponsorArm.setSelected(false);
                customSponsorItemArm.editorialVO(sponsorArm).build();
            }
        } else {
            // Toggle sponsor arm
            sponsorArm.setSelected(!sponsorArm.isSelected());
            customSponsorItemArm.editorialVO(sponsorArm).build();

            // Only one sponsor can be selected at a time
            if (sponsorArm.isSelected()) {
                sponsorChest.setSelected(false);
                customSponsorItemChest.editorialVO(sponsorChest).build();
            }
        }
    }

    /**
     * Arm is checked before chest; since manageSponsorClick allows one selection at most, the
     * branch taken describes the chosen slot. Selected descriptions are rendered as HTML, while
     * the default one is plain text.
     */
    private void setupDescription() {
        String descriptionString;
        if (sponsorArm.isSelected()) {
            descriptionString = getString(R.string.activity_leave_sponsor_text_view_description,
                    sponsorArm.getLeagueName(), sponsorArm.getDescription());
            ViewsUtils.htmlText(descriptionString, textViewDescription);
        } else if (sponsorChest.isSelected()) {
            descriptionString = getString(R.string.activity_leave_sponsor_text_view_description,
                    sponsorChest.getLeagueName(), sponsorChest.getDescription());
            ViewsUtils.htmlText(descriptionString, textViewDescription);
        } else {
            descriptionString = getString(R.string.activity_leave_sponsor_text_view_default_description, sponsorMain.getSponsorName());
            textViewDescription.setText(descriptionString);
        }
    }

    /**
     * Builds the error view for the current errorType with this activity as its click listener, so
     * its retry button arrives in onClick.
     */
    private void setupErrorView() {
        errorView.click(this).type(errorType).build();
    }

    /**
     * Each item's accessibility text uses the selected or not-selected string with that item's
     * sponsor name and the main sponsor's name, so it is refreshed after every selection change.
     */
    private void updateSponsorItemsContentDescription() {
        customSponsorItemArm.setContentDescription(getString(sponsorArm.isSelected() ?
                        R.string.activity_leave_sponsor_custom_sponsor_item_selected :
                        R.string.activity_leave_sponsor_custom_sponsor_item_not_selected,
                sponsorArm.getSponsorName(), sponsorMain.getSponsorName()));
        customSponsorItemChest.setContentDescription(getString(sponsorChest.isSelected() ?
                        R.string.activity_leave_sponsor_custom_sponsor_item_selected :
                        R.string.activity_leave_sponsor_custom_sponsor_item_not_selected,
                sponsorChest.getSponsorName(), sponsorMain.getSponsorName()));
    }

    /**
     * Checks the slot that is kept: with chest selected the arm sponsor, otherwise the chest
     * sponsor. If that sponsor has no service id the main sponsor is checked instead, and if
     * neither has one the change goes straight to changeSponsors. Example: chest selected, arm
     * service id null, main service id set, so main is validated under the loading dialog and
     * changeSponsors runs only after onUserRegistered.
     */
    private void validateSponsorshipChange() {
        // Sponsor to validate
        EditorialVO sponsorToValidate = sponsorChest.isSelected() ? sponsorArm : sponsorChest;
        if (sponsorToValidate.getServiceId() == null) {
            sponsorToValidate = sponsorMain;
        }

        if (sponsorToValidate.getServiceId() == null) {
            changeSponsors();
        } else {
            showLoadingDialog();
            validateCompleteRegistration(sponsorToValidate);
        }
    }

    /**
     * Builds the new id pair by putting the main sponsor in the selected slot and keeping the
     * other slot's current sponsor. Example: arm selected gives updateSponsors(main id, chest id).
     * Since it reads the fields directly, it also serves as the retry after an update error or a
     * too-many-requests response.
     */
    private void changeSponsors() {
        // Selected sponsors are replaced by the main sponsor
        EditorialVO sponsorChest = this.sponsorChest.isSelected() ? sponsorMain : this.sponsorChest;
        EditorialVO sponsorArm = this.sponsorArm.isSelected() ? sponsorMain : this.sponsorArm;

        presenter.updateSponsors(sponsorArm.getId(), sponsorChest.getId());
    }

    /**
     * The loading dialog shown by validateSponsorshipChange is hidden in every callback except
     * onCanceled; only onUserRegistered goes on to change the sponsors.
     */
    private void validateCompleteRegistration(EditorialVO editorial) {
        RegisterValidator.validateCompleteRegistration(this, editorial, new RegisterValidator.OnRegisteredCallback() {
            @Override
            public void beforeRequestAuthorization() {
                hideLoadingDialog();
            }

            @Override
            public void onUserRegistered() {
                hideLoadingDialog();
                changeSponsors();
            }

            @Override
            public void onCanceled() {

            }

            @Override
            public void onFailure(Exception e) {
                hideLoadingDialog();
                // A no-internet error gets the connection message and any other error type gets
                // the generic message. Exceptions that are not ObdeRixException use this screen's
                // own message.
                if (e instanceof ObdeRixException) {
                    switch (((ObdeRixException) e).getType()) {
                        case ERROR_TYPE_NOINTERNET:
                            showMessage(R.string.connection_error);
                            break;
                        default:
                            showMessage(R.string.generic_error);
                            break;
                    }
                } else {
                    showMessage(R.string.activity_leave_sponsor_error_generic);
                }
            }
        });
    }

    private void setActionButtonEnable(boolean enable) {
        actionButton.setEnabled(enable);
    }

    /**
     * Runs from onRestoreInstanceState and takes one of three paths: replay a saved error, reload
     * sponsors absent from the saved state, or rebuild the content from the saved sponsors.
     */
    private void fillData() {
        // A saved 429 retries the request instead of showing the error again. Other codes go back
        // through requestError, which only reacts to origins LEAVE_SPONSOR_RECOVER and
        // LEAVE_SPONSOR_UPDATE.
        if (errorType != -1) {
            switch (errorType) {
                case BaseErrorEvent.TOO_MANY_REQUEST:
                    onClickTooManyRequests(errorType, errorOrigin);
                    break;
                default:
                    // Rebuilding the event from the saved type and origin sends it down the same
                    // path as a live error.
                    requestError(new BaseErrorEvent(errorType, errorOrigin));
                    break;
            }
        } else if (sponsorArm == null || sponsorChest == null) {
            // The sponsors had not arrived before recreation, so they are requested again
            presenter.recoverSponsors();
        } else {
            // Setup sponsors
            setupSponsors(sponsorArm, sponsorChest);

            // Setup rest of the views
            setActionButtonEnable(hasSponsorsSelected());
            // Content is shown here directly because this path requests no load.
            hideErrorView();
            hideProgress();
            showContentData();
        }
    }
}
