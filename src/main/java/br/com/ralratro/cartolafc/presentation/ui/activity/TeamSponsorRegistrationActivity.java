/*
 * Screen where the user picks a chest sponsor and an arm sponsor and signs the contracts.
 * Depending on teamStatus, signing creates a team, updates a team or updates only the sponsors.
 * afterViews attaches this activity to the presenter, and the TeamSponsorRegistrationView methods
 * (setupSponsorChooser, manageEditionMode, manageSignContracts, the progress and error methods)
 * are the entry points reached through that view. Each chooser selection runs onSponsorSelected,
 * which keeps the disabled positions and the sign-button state in fields. The sign button reads
 * both positions, may run a registration check and then sends the matching presenter request.
 * Request errors are kept in errorType and errorOrigin so they can be shown again or retried after
 * the activity is recreated.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.DialogLoader;
import br.com.ralratro.cartolafc.common.RegisterValidator;
import br.com.ralratro.cartolafc.model.entities.EditorialVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent;
import br.com.ralratro.cartolafc.presentation.presenter.TeamSponsorRegistrationPresenter;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomErrorView;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewSponsorChooser;

import com.airbnb.lottie.LottieAnimationView;
import com.brunovieira.morpheus.Morpheus;
import com.selvoro.cartolafc.coreview.view.button.CustomButton;
import com.selvoro.globoidsdk.exception.ObdeRixException;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields are package-private so the subclass in TeamSponsorRegistrationActivity_ can bind views,
 * inject extras and save and restore state directly into them.
 */
public class TeamSponsorRegistrationActivity extends BaseActivity implements TeamSponsorRegistrationView {

    /**
     * Tags passed to showErrorDialog in requestError and read back in manageDialogActionButton to
     * decide which failed request the dialog's action button repeats.
     */
    public static final int UPDATE_SPONSORS_TAG = 1177;
    public static final int CREATE_TEAM_TAG = 1199;
    public static final int UPDATE_TEAM_TAG = 1188;

    /**
     * Set as the activity result just before finish when a sponsor-only status (11192, 11193 or
     * 11194) reaches manageSignContracts.
     */
    public static final int RESULT_CODE_UPDATE_SPONSOR = 9014;

    /**
     * Extra key; the subclass reads the same string for teamVO.
     */
    public static final String TEAM_EXTRA = "TEAM_EXTRA";

    public static final String TEAM_STATUS_EXTRA = "TEAM_STATUS_EXTRA";

    CustomViewSponsorChooser sponsorChooserChest;

    CustomViewSponsorChooser sponsorChooserArm;

    Toolbar toolbar;

    LottieAnimationView lottieAnimationView;

    ContentLoadingProgressBar progressBar;

    CustomErrorView errorView;

    CustomButton buttonSignContracts;

    AppCompatTextView textViewDescription;

    Group groupMainContent;

    TeamSponsorRegistrationPresenter presenter;

    /**
     * Comes from the intent extra and selects the flow: 11190 creates the team, 11191 updates it,
     * and 11192 to 11194 update sponsors only, with 11193 and 11194 limited to one chooser.
     */
    int teamStatus;

    /**
     * -1 means no pending error; otherwise it holds the BaseErrorEvent type of the last handled
     * failure and is saved across recreation so fillData can replay it.
     */
    int errorType = -1;

    int errorOrigin;

    /**
     * Index in the chooser's list currently marked not enabled, or Integer.MIN_VALUE when none is;
     * this is the same sentinel the choosers return for no selection.
     */
    int currentArmDisabledPosition = Integer.MIN_VALUE;

    int currentChestDisabledPosition = Integer.MIN_VALUE;

    /**
     * Last computed sign-button state, kept so fillData can restore it after recreation.
     */
    boolean enableButtonSignContracts;

    /**
     * Team from the intent extra; the sponsor ids picked on this screen are written into it before
     * it goes to the presenter.
     */
    TeamVO teamVO;

    /**
     * Runs once views are bound. A fresh start asks the presenter for the sponsor lists, while a
     * restored start skips the request and rebuilds the screen from saved fields in fillData.
     * register here pairs with unregister in onDestroy.
     */
    void afterViews() {
        presenter.attachView(this);
        presenter.register();
        if (!restoreInstanceState) {
            presenter.recoverSponsors();
        } else {
            fillData();
        }
    }

    /**
     * The layout is set directly by the subclass's onCreate rather than through this value.
     */
    @Override
    int layoutResId() {
        return 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unregister();
    }

    @Override
    public void setupToolbar() {
        setSupportActionBar(this.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeActionContentDescription(R.string.back);
            getSupportActionBar().setTitle(R.string.activity_team_sponsor_registration_toolbar_title);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Zero animation ids make the back exit immediate.
        overridePendingTransition(0, 0);
    }

    @Override
    public void showProgress() {
        this.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showContentData() {
        groupMainContent.setVisibility(View.VISIBLE);
        sponsorChooserChest.setVisibility(View.VISIBLE);
        sponsorChooserArm.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContentData() {
        groupMainContent.setVisibility(View.GONE);
        sponsorChooserChest.setVisibility(View.GONE);
        sponsorChooserArm.setVisibility(View.GONE);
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
        this.errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideErrorView() {
        this.errorView.setVisibility(View.GONE);
    }

    /**
     * Sets errorType so the error view is built as the generic variant; its button click comes
     * back to onClick.
     */
    @Override
    public void showGenericError() {
        errorType = BaseErrorEvent.GENERIC;
        errorView.click(this).type(errorType).build();
        showErrorView();
    }

    /**
     * Resets the disabled positions and the pending error, because new lists make the old indices
     * stale and mean loading succeeded. The lists are cast to ArrayList, so any other List
     * implementation throws ClassCastException.
     */
    @Override
    public void setupSponsorChooser(List<EditorialVO> listChest, List<EditorialVO> listArm) {
        currentArmDisabledPosition = Integer.MIN_VALUE;
        currentChestDisabledPosition = Integer.MIN_VALUE;
        errorType = -1;

        sponsorChooserChest.title(R.string.activity_team_sponsor_registration_text_view_on_chest);
        sponsorChooserChest.setSponsorList((ArrayList<EditorialVO>) listChest);
        sponsorChooserChest.setListener(this);
        sponsorChooserChest.build();

        sponsorChooserArm.title(R.string.activity_team_sponsor_registration_text_view_on_arm);
        sponsorChooserArm.setSponsorList((ArrayList<EditorialVO>) listArm);
        sponsorChooserArm.setListener(this);
        sponsorChooserArm.build();
    }

    /**
     * Statuses 11190 and 11191 go home, and 11192 to 11194 return RESULT_CODE_UPDATE_SPONSOR to
     * the caller and finish. Any other status, or a missing team, does nothing.
     */
    @Override
    public void manageSignContracts() {
        if (teamVO == null) {
            return;
        }

        switch (teamStatus) {
            case 11190:
            case 11191:
                redirectToHome();
                break;

            case 11192:
            case 11193:
            case 11194:
                setResult(RESULT_CODE_UPDATE_SPONSOR);
                finish();
                break;
        }
    }

    /**
     * The Lottie indicator is hidden for the sponsor-only statuses 11192 to 11194 and shown for
     * every other status.
     */
    @Override
    public void manageProgressIndicatorVisibility() {
        lottieAnimationView.setVisibility(teamStatus == 11192 ||
                teamStatus == 11193 ||
                teamStatus == 11194 ? View.GONE : View.VISIBLE);

    }

    /**
     * For sponsor-only statuses, preselects the team's current sponsors; View.post defers each
     * selectSponsor until the main thread's current work is done. 11193 hides the chest chooser
     * and 11194 hides the arm chooser.
     */
    @Override
    public void manageEditionMode() {
        if (teamVO == null) {
            return;
        }

        if (teamStatus == 11192 ||
                teamStatus == 11194 ||
                teamStatus == 11193) {
            sponsorChooserArm.post(() -> sponsorChooserArm.selectSponsor(teamVO.getSponsorArmId()));
            sponsorChooserChest.post(() -> sponsorChooserChest.selectSponsor(teamVO.getSponsorChestId()));
        }

        sponsorChooserChest.setVisibility(teamStatus == 11193 ? View.GONE : View.VISIBLE);
        sponsorChooserArm.setVisibility(teamStatus == 11194 ? View.GONE : View.VISIBLE);
    }

    /**
     * Order matters: previously disabled items are re-enabled first, so only the newest selections
     * end up disabled. The button state is then recomputed and both choosers are notified so the
     * changed enable flags show.
     */
    @Override
    public void onSponsorSelected() {
        enableAllSponsors();

        disableSponsorsAlreadySelected();

        enableButtonSignContracts = shouldEnableButtonSignContracts();
        buttonSignContracts.setEnabled(enableButtonSignContracts);

        sponsorChooserChest.notifyDataChanged();
        sponsorChooserArm.notifyDataChanged();
    }

    /**
     * Only the four sponsor-registration origins are handled, and any other origin is ignored
     * here. A list failure replaces the content with the error view, while create, update and
     * sponsor failures keep the content and show a dialog tagged for retry.
     */
    @Override
    protected void requestError(BaseErrorEvent event) {
        if (event.getOrigin() == BaseErrorEvent.TEAM_SPONSOR_REGISTRATION_EDITORIAL_LIST ||
                event.getOrigin() == BaseErrorEvent.TEAM_SPONSOR_REGISTRATION_CREATE_TEAM ||
                event.getOrigin() == BaseErrorEvent.TEAM_SPONSOR_REGISTRATION_UPDATE_TEAM ||
                event.getOrigin() == BaseErrorEvent.TEAM_SPONSOR_REGISTRATION_UPDATE_SPONSORS) {

            // Kept so fillData can replay this error after recreation.
            errorOrigin = event.getOrigin();
            errorType = event.getErrorType();

            this.hideLoadingDialog();
            this.hideProgress();

            switch (event.getOrigin()) {
                case BaseErrorEvent.TEAM_SPONSOR_REGISTRATION_EDITORIAL_LIST:
                    errorView.click(this).type(errorType).build();
                    this.hideContentData();
                    this.showErrorView();
                    break;

                case BaseErrorEvent.TEAM_SPONSOR_REGISTRATION_CREATE_TEAM:
                    showErrorDialog(CREATE_TEAM_TAG, this);
                    break;

                case BaseErrorEvent.TEAM_SPONSOR_REGISTRATION_UPDATE_TEAM:
                    showErrorDialog(UPDATE_TEAM_TAG, this);
                    break;

                case BaseErrorEvent.TEAM_SPONSOR_REGISTRATION_UPDATE_SPONSORS:
                    showErrorDialog(UPDATE_SPONSORS_TAG, this);
                    break;
            }
        }
    }

    /**
     * After the super call, stores type and origin like requestError does, then repeats the
     * request that failed, chosen by errorOrigin.
     */
    @Override
    protected void onClickTooManyRequests(int errorType, int errorOrigin) {
        super.onClickTooManyRequests(errorType, errorOrigin);

        if (errorOrigin == BaseErrorEvent.TEAM_SPONSOR_REGISTRATION_EDITORIAL_LIST ||
                errorOrigin == BaseErrorEvent.TEAM_SPONSOR_REGISTRATION_CREATE_TEAM ||
                errorOrigin == BaseErrorEvent.TEAM_SPONSOR_REGISTRATION_UPDATE_TEAM ||
                errorOrigin == BaseErrorEvent.TEAM_SPONSOR_REGISTRATION_UPDATE_SPONSORS) {

            this.errorType = errorType;
            this.errorOrigin = errorOrigin;

            switch (errorOrigin) {
                case BaseErrorEvent.TEAM_SPONSOR_REGISTRATION_EDITORIAL_LIST:
                    presenter.recoverSponsors();
                    break;

                case BaseErrorEvent.TEAM_SPONSOR_REGISTRATION_CREATE_TEAM:
                    presenter.createTeam(teamVO);
                    break;

                case BaseErrorEvent.TEAM_SPONSOR_REGISTRATION_UPDATE_TEAM:
                    presenter.updateTeam(teamVO);
                    break;
                case BaseErrorEvent.TEAM_SPONSOR_REGISTRATION_UPDATE_SPONSORS:
                    presenter.updateSponsors(teamVO.getSponsorArmId(), teamVO.getSponsorChestId());
                    break;
            }
        }
    }

    /**
     * posChest holds the arm chooser's position and posArm the chest chooser's; each is passed to
     * the arm or chest change that matches its chooser.
     */
    void clickButtonSignContracts() {
        final int posChest = sponsorChooserArm.getItemSelectedPosition();
        final int posArm = sponsorChooserChest.getItemSelectedPosition();

        // 11193 shows only the arm chooser, 11194 only the chest chooser
        switch (teamStatus) {
            case 11193:
                changeSponsorArm(posChest);
                break;
            case 11194:
                changeSponsorChest(posArm);
                break;
            // Every other status needs a selection in both choosers.
            default:
                changeAllSponsors(posChest, posArm);
        }
    }

    /**
     * Both the empty-state and the error-view buttons reload the sponsor lists.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.custom_view_empty_button_action:
            case R.id.custom_view_error_button_retry:
                presenter.recoverSponsors();
                break;
        }
    }

    /**
     * Cancel or a tap on the dialog root closes the dialog without retrying.
     */
    @Override
    public void onClickDialog(Morpheus morpheus, View view) {
        switch (view.getId()) {
            case R.id.custom_dialog_button_action:
                manageDialogActionButton(morpheus, view.getTag());
                break;
            case R.id.custom_dialog_button_cancel:
            case R.id.custom_dialog_content_root:
                DialogLoader.hideDialog(morpheus, true);
                break;
        }
    }

    /**
     * Single-sponsor change, so the team is marked simplified. If the sponsor has a serviceId,
     * registration is validated first and the request runs only from onUserRegistered; otherwise
     * it runs at once. position must be a valid index into the list.
     */
    private void changeSponsorArm(int position) {
        final List<EditorialVO> lArms = sponsorChooserArm.getSponsorList();
        if (lArms != null) {
            final EditorialVO eArm = lArms.get(position);
            teamVO.setSponsorArmId(eArm.getId());
            teamVO.setSimplified(true);
            if (eArm.getServiceId() != null) {
                showLoadingDialog();
                validateCompleteRegistration(eArm);
                return;
            }
            proceedToSponsorRegistration();
        }
    }

    private void changeSponsorChest(int position) {
        final List<EditorialVO> lChest = sponsorChooserChest.getSponsorList();
        if (lChest != null) {
            final EditorialVO eChest = lChest.get(position);
            teamVO.setSponsorChestId(eChest.getId());
            teamVO.setSimplified(true);
            if (eChest.getServiceId() != null) {
                showLoadingDialog();
                validateCompleteRegistration(eChest);
                return;
            }
            proceedToSponsorRegistration();
        }
    }

    /**
     * Does nothing unless both choosers have a selection and a list. Only one sponsor is
     * validated: the arm one if it has a serviceId, otherwise the chest one. For example, if both
     * have a serviceId, only the arm sponsor is validated. simplified is false here, unlike the
     * single-sponsor paths.
     */
    private void changeAllSponsors(int posChest, int posArm) {
        if (posChest != Integer.MIN_VALUE && posArm != Integer.MIN_VALUE &&
                sponsorChooserArm.getSponsorList() != null &&
                sponsorChooserChest.getSponsorList() != null) {
            final EditorialVO eArm = sponsorChooserArm.getSponsorList().get(posChest);
            final EditorialVO eChest = sponsorChooserChest.getSponsorList().get(posArm);

            teamVO.setSponsorArmId(eArm.getId());
            teamVO.setSponsorChestId(eChest.getId());
            teamVO.setSimplified(false);

            EditorialVO validate = null;
            if (eArm.getServiceId() != null) validate = eArm;
            else if (eChest.getServiceId() != null) validate = eChest;

            if (validate != null) {
                showLoadingDialog();
                validateCompleteRegistration(validate);
            } else {
                proceedToSponsorRegistration();
            }
        }
    }

    /**
     * 11194 needs only a chest selection and 11193 only an arm selection; every other status needs
     * both.
     */
    private boolean shouldEnableButtonSignContracts() {
        switch (teamStatus) {
            case 11194:
                return sponsorChooserChest.getItemSelectedPosition() != Integer.MIN_VALUE;

            case 11193:
                return sponsorChooserArm.getItemSelectedPosition() != Integer.MIN_VALUE;

            default:
                return sponsorChooserChest.getItemSelectedPosition() != Integer.MIN_VALUE &&
                        sponsorChooserArm.getItemSelectedPosition() != Integer.MIN_VALUE;
        }
    }

    /**
     * The loading dialog shown by the caller is hidden on every callback except onCanceled. A
     * successful registration lets the pending request proceed, while a failure only shows a
     * message.
     */
    private void validateCompleteRegistration(EditorialVO editorialVO) {
        RegisterValidator.validateCompleteRegistration(this, editorialVO, new RegisterValidator.OnRegisteredCallback() {
            @Override
            public void beforeRequestAuthorization() {
                hideLoadingDialog();
            }

            @Override
            public void onUserRegistered() {
                hideLoadingDialog();
                proceedToSponsorRegistration();
            }

            @Override
            public void onCanceled() {
            }

            @Override
            public void onFailure(Exception error) {
                hideLoadingDialog();
                // No-internet errors get the connection message and other ObdeRix errors get the
                // generic one. Any other failure gets this screen's own message.
                if (error instanceof ObdeRixException) {
                    ObdeRixException exception = (ObdeRixException) error;
                    switch (exception.getType()) {
                        case ERROR_TYPE_NOINTERNET:
                            showMessage(R.string.connection_error);
                            break;
                        default:
                            showMessage(R.string.generic_error);
                            break;
                    }
                } else {
                    showMessage(R.string.activity_team_sponsor_registration_error_generic);
                }
            }
        });
    }

    /**
     * Maps teamStatus to the presenter request, and unlisted statuses send nothing. The sponsor
     * update sends both ids even when only one was changed here; the other is whatever teamVO
     * already held.
     */
    private void proceedToSponsorRegistration() {
        switch (teamStatus) {
            case 11190:
                presenter.createTeam(teamVO);
                break;
            case 11191:
                presenter.updateTeam(teamVO);
                break;
            case 11192:
            case 11193:
            case 11194:
                presenter.updateSponsors(teamVO.getSponsorArmId(), teamVO.getSponsorChestId());
                break;
        }
    }

    /**
     * Undoes the last disableSponsorsAlreadySelected using the stored indices; only the sentinel
     * and a non-null list are checked, not the list size.
     */
    private void enableAllSponsors() {
        if (isValidSponsorListAccess(currentArmDisabledPosition, sponsorChooserArm))
            sponsorChooserArm.getSponsorList().get(currentArmDisabledPosition).setEnable(true);

        if (isValidSponsorListAccess(currentChestDisabledPosition, sponsorChooserChest))
            sponsorChooserChest.getSponsorList().get(currentChestDisabledPosition).setEnable(true);
    }

    /**
     * Crosses the selections: the chest chooser's index is disabled in the arm list and the arm
     * chooser's index in the chest list. For example, chest selection 2 and arm selection 0
     * disable arm item 2 and chest item 0, and store those indices for enableAllSponsors.
     */
    private void disableSponsorsAlreadySelected() {
        final int posChest = sponsorChooserArm.getItemSelectedPosition();
        final int posArm = sponsorChooserChest.getItemSelectedPosition();

        if (isValidSponsorListAccess(posArm, sponsorChooserArm)) {
            currentArmDisabledPosition = posArm;
            sponsorChooserArm.getSponsorList().get(posArm).setEnable(false);
        }

        if (isValidSponsorListAccess(posChest, sponsorChooserChest)) {
            currentChestDisabledPosition = posChest;
            sponsorChooserChest.getSponsorList().get(posChest).setEnable(false);
        }
    }

    /**
     * True when position is not the no-selection sentinel and the chooser has a list; the list
     * size is not checked.
     */
    private boolean isValidSponsorListAccess(int position, CustomViewSponsorChooser sponsorChooser) {
        return position != Integer.MIN_VALUE && sponsorChooser.getSponsorList() != null;
    }

    /**
     * theTag is unboxed to int, so it must be an Integer. Each known tag closes the dialog and
     * repeats the failed request with the current teamVO.
     */
    private void manageDialogActionButton(Morpheus morpheus, Object theTag) {
        if (theTag != null) {
            switch ((int) theTag) {
                case CREATE_TEAM_TAG:
                    DialogLoader.hideDialog(morpheus, true);
                    this.presenter.createTeam(this.teamVO);
                    break;

                case UPDATE_TEAM_TAG:
                    DialogLoader.hideDialog(morpheus, true);
                    this.presenter.updateTeam(this.teamVO);
                    break;

                case UPDATE_SPONSORS_TAG:
                    DialogLoader.hideDialog(morpheus, true);
                    this.presenter.updateSponsors(this.teamVO.getSponsorArmId(),this.teamVO.getSponsorChestId());
                    break;
            }
        }
    }

    /**
     * Rebuilds the screen after recreation without a new load. A saved too-many-requests error
     * goes to onClickTooManyRequests, which retries the request, and any other saved type goes
     * back through requestError. With no saved error, the content is shown, the chooser listeners
     * are reattached and the button state is restored.
     */
    private void fillData() {
        if (errorType != -1) {
            if (errorType != BaseErrorEvent.TOO_MANY_REQUEST) {
                requestError(new BaseErrorEvent(errorType, errorOrigin));
            } else {
                onClickTooManyRequests(errorType, errorOrigin);
            }
        } else {
            this.hideProgress();
            this.hideErrorView();
            this.showContentData();
            sponsorChooserChest.setListener(this);
            sponsorChooserArm.setListener(this);
            buttonSignContracts.setEnabled(enableButtonSignContracts);
        }
    }
}
