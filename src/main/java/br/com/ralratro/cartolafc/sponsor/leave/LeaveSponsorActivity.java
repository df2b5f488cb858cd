/*
 * Screen where the user gives up one of two sponsor slots, arm or chest, so that the main sponsor
 * passed in the intent takes its place. onCreate reads the team and main sponsor from the intent,
 * and onStart registers the presenter and has it load the two current sponsors, which come back
 * through the presenter's bus handler into showSponsors. Tapping a slot toggles it while keeping
 * at most one selected, and confirm either runs a registration check first or goes straight to
 * submitLeave. Failures are kept as an errorType/errorOrigin pair, where the origin tells whether
 * the load or the submit failed; that pair and the sponsors are saved and restored so a recreated
 * screen can redraw, retry or show the same error.
 */
package br.com.ralratro.cartolafc.sponsor.leave;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.auth.RegisterValidator;
import br.com.ralratro.cartolafc.base.activity.BaseActivity;
import br.com.ralratro.cartolafc.error.CustomErrorView;
import br.com.ralratro.cartolafc.model.entities.EditorialVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;

import com.selvoro.cartolafc.coreview.view.CustomViewToolbar;
import com.selvoro.cartolafc.coreview.view.button.CustomButton;

import app.league.events2.ApiMessage;

import app.ui.view.ConfrontationAnimator;

/**
 * Implementation of {@link LeaveSponsorView}
 */
public class LeaveSponsorActivity extends BaseActivity implements LeaveSponsorView {

    public static final int DEFAULT_CODE;

    public CustomSponsorItem armItem;
    public CustomSponsorItem chestItem;
    public CustomErrorView errorView;
    public CustomViewToolbar toolbar;
    public CustomButton confirmButton;
    public ContentLoadingProgressBar progressBar;

    public AppCompatTextView infoText;
    public AppCompatTextView titleText;
    public AppCompatTextView subtitleText;

    public Group contentGroup;

    /**
     * Sponsor from the intent: its name fills the title, texts and content descriptions, and its
     * id replaces whichever slot is selected when leaving.
     */
    public EditorialVO mainSponsor;
    /**
     * Current sponsor of each slot, null until the presenter delivers them; their selected flags
     * are the user's choice of which slot to leave.
     */
    public EditorialVO armSponsor;
    public EditorialVO chestSponsor;
    /**
     * Which request failed: 10260 is the tag retrySponsors passes for the sponsor load and 10261
     * the tag submitLeave passes for the save; only these two values are acted on.
     */
    public int errorOrigin;
    public LeaveSponsorPresenter presenter;
    public TeamVO team;
    /**
     * Error code of the pending failure, or -1 when there is none; showSponsors resets it to -1,
     * and onRestoreInstanceState uses it to choose between redrawing and recovering.
     */
    public int errorType = -1;

    static {
        DEFAULT_CODE = 0;
    }

    @Override
    public final void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Android calls this after onStart, so the presenter already exists and is registered. It
     * reads back every key onSaveInstanceState wrote, then either replays the pending error or
     * redraws the sponsors.
     */
    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        team = (TeamVO) savedInstanceState.getSerializable("TEAM_INSTANCE");
        armSponsor = (EditorialVO) savedInstanceState.getSerializable(
                "SPONSOR_ARM_INSTANCE");
        chestSponsor = (EditorialVO) savedInstanceState.getSerializable(
                "SPONSOR_CHEST_INSTANCE");
        mainSponsor = (EditorialVO) savedInstanceState.getSerializable(
                "SPONSOR_MAIN_INSTANCE");
        errorType = savedInstanceState.getInt("ERROR_TYPE_INSTANCE");
        errorOrigin = savedInstanceState.getInt("ERROR_ORIGIN_INSTANCE");
        // A saved error is replayed by its origin; for example a type other than 429 with origin
        // 10261 reopens the error dialog, whose callback submits again.
        if (this.errorType != -1) {
            switch (this.errorType) {
                // For 429 the failed request is issued again at once instead of showing an error:
                // the sponsor load for origin 10260, the submit for 10261.
                case 429:
                    trackStadiumFullCapacity();
                    if (errorOrigin == 10260 || errorOrigin == 10261) {
                        this.errorType = 429;
                        this.errorOrigin = errorOrigin;
                        if (this.errorOrigin == 10260) {
                            presenter.retrySponsors();
                        } else if (this.errorOrigin == 10261) {
                            submitLeave();
                        }
                    }
                    break;
                // Other codes rebuild the same UI that handleBaseError shows for that origin.
                default:
                    if (errorOrigin == 10260 || errorOrigin == 10261) {
                        this.errorType = errorType;
                        this.errorOrigin = errorOrigin;
                        if (this.errorOrigin == 10260) {
                            errorView.actionButton.setOnClickListener(this);
                            errorView.errorCode = errorType;
                            errorView.updateErrorState();
                            this.hideContent();
                            this.hideProgress();
                            this.errorView.setVisibility(View.VISIBLE);
                        } else if (this.errorOrigin == 10261) {
                            hideLoadingDialog();
                            showErrorDialog(new SubmitLeaveCallback(this));
                        }
                    }
                    break;
            }
        } else {
            // With no pending error the saved sponsors are redrawn; if they had not arrived yet,
            // the load is issued again.
            if (armSponsor == null || chestSponsor == null) {
                presenter.retrySponsors();
            } else {
                showSponsors(armSponsor, chestSponsor);
                // Confirm stays disabled unless one of the restored sponsors reports itself
                // selected.
                boolean hasSelection = hasSelection();
                confirmButton.setEnabled(hasSelection);
                this.hideErrorView();
                this.hideProgress();
                contentGroup.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Stores the team, the three sponsors and the error pair under the keys onRestoreInstanceState
     * reads; null sponsors are stored as they are, and restoring them leads to a new load.
     */
    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putSerializable("TEAM_INSTANCE", team);
        savedInstanceState.putSerializable("SPONSOR_ARM_INSTANCE", armSponsor);
        savedInstanceState.putSerializable("SPONSOR_CHEST_INSTANCE", chestSponsor);
        savedInstanceState.putSerializable("SPONSOR_MAIN_INSTANCE", mainSponsor);
        savedInstanceState.putInt("ERROR_TYPE_INSTANCE", errorType);
        savedInstanceState.putInt("ERROR_ORIGIN_INSTANCE", errorOrigin);
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Binds the views, creates the presenter and reads the team and main sponsor from the intent.
     * mainSponsor must be present, because its name is read right away for the toolbar
     * description.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_sponsor);

        presenter = new LeaveSponsorPresenter(this);

        toolbar = findViewById(R.id.toolbar);
        titleText = findViewById(R.id.title_text);
        subtitleText = findViewById(R.id.subtitle_text);
        infoText = findViewById(R.id.info_text);
        armItem = findViewById(R.id.arm_sponsor);
        chestItem = findViewById(R.id.chest_sponsor);
        confirmButton = findViewById(R.id.confirm_button);
        contentGroup = findViewById(R.id.content_group);
        progressBar = findViewById(R.id.progress_bar);
        errorView = findViewById(R.id.error_view);

        team = (TeamVO) getIntent().getSerializableExtra("TEAM_EXTRA");
        mainSponsor = (EditorialVO) getIntent().getSerializableExtra("SPONSOR_MAIN_EXTRA");

        String contentDescription = getString(R.string.content_description_title_default_with_team_name, mainSponsor.getSponsorName());
        // Action 0 of SponsorClickListener finishes this activity, so the toolbar's right button
        // closes the screen.
        toolbar.setClickRightListener(new SponsorClickListener(this, 0));
        toolbar.setContentDescriptionTitle(contentDescription);
        toolbar.applyState();
    }

    /**
     * Registering before the load lets the presenter receive the sponsor events that the load
     * produces.
     */
    @Override
    public final void onStart() {
        super.onStart();
        presenter.register();
        if (!restored) {
            presenter.retrySponsors();
        }
    }

    /**
     * Pairs with the registration in onStart.
     */
    @Override
    public final void onStop() {
        super.onStop();
        presenter.unregister();
    }

    @Override
    public final void displayLoadingDialog() {
        super.displayLoadingDialog();
    }

    @Override
    public final void hideLoadingDialog() {
        super.hideLoadingDialog();
    }

    /**
     * Acts only on errors from the two tagged requests and ignores the rest. For the load (10260)
     * the content is replaced by the error view, whose button reaches onClick and retries. For the
     * submit (10261) the loading dialog closes and an error dialog opens, whose callback submits
     * again. The type and origin are stored so a recreated screen can restore the same state.
     */
    @Override
    public final void handleBaseError(ApiMessage event) {
        if (event.second == 10260 || event.second == 10261) {
            errorType = event.first;
            errorOrigin = event.second;
            switch (errorOrigin) {
                case 10260:
                    errorView.actionButton.setOnClickListener(this);
                    errorView.errorCode = errorType;
                    errorView.updateErrorState();
                    this.hideContent();
                    this.hideProgress();
                    this.errorView.setVisibility(View.VISIBLE);
                    break;
                case 10261:
                    hideLoadingDialog();
                    showErrorDialog(new SubmitLeaveCallback(this));
                    break;
            }
        }
    }

    @Override
    public final void hideContent() {
        contentGroup.setVisibility(View.GONE);
    }

    @Override
    public final void hideErrorView() {
        errorView.setVisibility(View.GONE);
    }

    /**
     * Describes the league and description of the selected slot's sponsor, checking arm first;
     * with neither selected it falls back to text with the main sponsor's name. Both sponsors must
     * be non-null.
     */
    public final void updateInfoText() {
        String infoResult = "";
        if (armSponsor.isSelected()) {
            infoResult = getString(R.string.leave_sponsor_body_sponsor_selected, armSponsor.getLeagueName(), armSponsor.getDescription());
            ConfrontationAnimator.setFormattedText(infoText, infoResult);
        } else if (chestSponsor.isSelected()) {
            infoResult = getString(R.string.leave_sponsor_body_sponsor_selected, chestSponsor.getLeagueName(), chestSponsor.getDescription());
            ConfrontationAnimator.setFormattedText(infoText, infoResult);
        } else {
            infoText.setText(getString(R.string.leave_sponsor_body, mainSponsor.getSponsorName()));
        }
    }

    /**
     * Called by the presenter when the load succeeds and by restore. Clearing errorType marks the
     * load as successful, so a later save no longer replays an error. Both slot items get
     * selection state 2341, their sponsor and this activity as click listener.
     */
    public final void showSponsors(@NonNull EditorialVO armSponsor, @NonNull EditorialVO chestSponsor) {
        this.errorType = -1;
        this.armSponsor = armSponsor;
        this.chestSponsor = chestSponsor;
        String teamName = mainSponsor.getSponsorName();
        ConfrontationAnimator.setFormattedText(titleText, getString(R.string.leave_sponsor_title, teamName));
        boolean hasSelection = hasSelection();
        subtitleText.setVisibility(hasSelection ? View.VISIBLE : View.INVISIBLE);
        updateInfoText();
        confirmButton.setText(getString(R.string.confirm_button, mainSponsor.getSponsorName()));
        confirmButton.setOnClickListener(this);

        armItem.setSelectionState(2341);
        armItem.setEditorial(armSponsor);
        armItem.bind();
        armItem.setOnClickListener(this);

        chestItem.setSelectionState(2341);
        chestItem.setEditorial(chestSponsor);
        chestItem.bind();
        chestItem.setOnClickListener(this);

        updateContentDescriptions();
    }

    /**
     * True when either slot is marked; it drives whether confirm is enabled and whether the
     * subtitle is visible.
     */
    public final boolean hasSelection() {
        return armSponsor.isSelected() || chestSponsor.isSelected();
    }

    /**
     * Builds the accessibility text for each slot from its selected state plus the slot's and main
     * sponsor's names; it runs again after every toggle.
     */
    public final void updateContentDescriptions() {
        int armContentDescription = armSponsor.isSelected() ? R.string.content_description_selected : R.string.content_description_unselected;
        armItem.setContentDescription(getString(armContentDescription, armSponsor.getSponsorName(), mainSponsor.getSponsorName()));
        int chestContentDescription = chestSponsor.isSelected() ? R.string.content_description_selected : R.string.content_description_unselected;
        chestItem.setContentDescription(getString(chestContentDescription, chestSponsor.getSponsorName(), mainSponsor.getSponsorName()));
    }

    /**
     * The selected slot gets the main sponsor's id and the other slot keeps its own. For example,
     * with chest selected, armId stays armSponsor's id and chestId becomes mainSponsor's id. The
     * save is tagged 10261, so its failure reaches handleBaseError with that origin.
     */
    public final void submitLeave() {
        EditorialVO chest = chestSponsor.isSelected() ? mainSponsor : chestSponsor;
        EditorialVO arm = armSponsor.isSelected() ? mainSponsor : armSponsor;
        LeaveSponsorPresenter presenter = this.presenter;
        int armId = arm.getId();
        int chestId = chest.getId();
        ((LeaveSponsorActivity) presenter.view).displayLoadingDialog();
        presenter.teamService.saveTeamOrder(armId, chestId, 10261);
    }

    /**
     * A single listener handles the error view's retry button, confirm and both slot items.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.errorview_button_action:
                presenter.retrySponsors();
                break;
            case R.id.confirm_button:
                // The sponsor that the team keeps is checked: the arm one when the chest slot is given up.
                final boolean isArm = chestSponsor.isSelected();
                EditorialVO currentSelectedSponsor = isArm ? armSponsor : chestSponsor;
                // Falls back to the main sponsor when the kept sponsor has no service id.
                // Registration is checked only when the kept sponsor has a prize and the chosen
                // sponsor has a service id; otherwise the leave is submitted at once.
                // RegisterCallback submits only after onRegistered.
                EditorialVO selectedSponsor = currentSelectedSponsor.getServiceId() != null ? currentSelectedSponsor : mainSponsor;
                if (currentSelectedSponsor.isHasPrize() && selectedSponsor.getServiceId() != null) {
                    displayLoadingDialog();
                    RegisterValidator.validateCompleteRegistration(this, selectedSponsor, new RegisterCallback(this));
                } else {
                    submitLeave();
                }
                break;
            case R.id.arm_sponsor:
            case R.id.chest_sponsor:
                // Tapping a slot flips it, and selecting one clears the other, so at most one slot
                // is selected; tapping the selected slot leaves none selected.
                if (view.getId() == chestItem.getId()) {
                    chestSponsor.setSelected(!chestSponsor.isSelected());
                    chestItem.setEditorial(chestSponsor);
                    chestItem.bind();
                    if (chestSponsor.isSelected()) {
                        armSponsor.setSelected(false);
                        armItem.setEditorial(armSponsor);
                        armItem.bind();
                    }
                } else {
                    armSponsor.setSelected(!armSponsor.isSelected());
                    armItem.setEditorial(armSponsor);
                    armItem.bind();
                    if (armSponsor.isSelected()) {
                        chestSponsor.setSelected(false);
                        chestItem.setEditorial(chestSponsor);
                        chestItem.bind();
                    }
                }
                // After each toggle, confirm, the subtitle, the info text and the accessibility
                // text are refreshed from the new selection.
                boolean hasSelection = hasSelection();
                confirmButton.setEnabled(hasSelection);
                subtitleText.setVisibility(hasSelection ? View.VISIBLE : View.INVISIBLE);
                updateInfoText();
                updateContentDescriptions();
                break;
            default:
                break;

        }
    }
}
