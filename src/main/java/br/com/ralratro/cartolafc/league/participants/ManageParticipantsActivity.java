/*
 * Shows a league's participant teams as a checkable list and lets the user confirm the checked
 * ones through a confirmation dialog. The constructor builds the presenter with an InviteService,
 * and onCreate binds the views, reads the slug and league-type flags from the intent and sets
 * itself as presenter.activity, which later code casts back to this class. onResume calls the
 * presenter's onStart and then either asks the repository to reload the participants or puts the
 * kept teams back into the adapter; onPause calls unregister, so the two bracket each visible
 * period. The footer button is shown only while at least one team is checked, and failures come
 * back through handleBaseError, keyed by a code.
 */
package br.com.ralratro.cartolafc.league.participants;

import app.ui.participants.TeamItemListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.route.Route;
import helpers.InviteService;
import dialog.ConfirmationDialog;
import app.league.events2.ApiMessage;
import app.ui.binding3.ProgressCardHolder;
import app.ui.participants.ConfirmSelectionAction;
import app.ui.participants.InviteSelectedAction;
import app.ui.participants.ManageParticipantsPresenter;
import app.ui.participants.ScrollListener;
import app.ui.participants.TeamAdapter;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.base.activity.BaseActivity;
import br.com.ralratro.cartolafc.base.emptyview.CustomEmptyView;
import br.com.ralratro.cartolafc.error.CustomErrorView;
import br.com.ralratro.cartolafc.model.entities.TeamVO;

import com.selvoro.cartolafc.coreview.view.CustomViewFooterButton;
import com.selvoro.cartolafc.dialog.error.GenericErrorDialog;

import java.util.ArrayList;

public class ManageParticipantsActivity
    extends BaseActivity
    implements TeamItemListener
{

    /**
     * Both are created once per activity instance in the constructor; the adapter's items list is
     * what noneChecked and onItemClick read.
     */
    public final ManageParticipantsPresenter presenter;
    public final TeamAdapter adapter;

    public Toolbar toolbar;

    public CustomEmptyView emptyView;

    public CustomViewFooterButton footerButton;

    public CustomErrorView errorView;

    public RecyclerView recyclerView;

    public NestedScrollView scrollView;

    public ContentLoadingProgressBar progressBar;

    /**
     * Read only by onBackPressed: true makes the returned result code 3452 instead of 0.
     */
    public boolean hasChanges;

    /**
     * League identifier from the EXTRA_SLUG extra; it is passed to every participant reload and
     * returned with the back-press result.
     */
    public String slug;

    public boolean isKnockout;

    /**
     * Picks the round-robin participant endpoint, RESULT_OK on the action button and the
     * round-robin tracking route; isKnockout only affects which route is tracked.
     */
    public boolean isRoundRobin;

    /**
     * When null, onResume fetches the participants instead of restoring them.
     */
    public ArrayList<TeamVO> teams;

    /**
     * Created at the end of onCreate, so displayLoadingDialog and hideLoadingDialog need onCreate
     * to have run first.
     */
    public ProgressCardHolder loadingDialog;

    /**
     * The presenter gets its own InviteService here. onCreate then attaches this activity
     * as the presenter's view.
     */
    public ManageParticipantsActivity() {
        ManageParticipantsPresenter manageParticipantsPresenter = new ManageParticipantsPresenter();
        manageParticipantsPresenter.interactor = new InviteService();
        presenter = manageParticipantsPresenter;
        adapter = new TeamAdapter();
    }

    @Override
    public final void handleBaseError(ApiMessage message) {
        // message.second picks the branch and message.first is the code the error view displays;
        // any other code is ignored here.
        switch (message.second) {
            // The retry dialog runs InviteSelectedAction again and leaves the list and its checked
            // state on screen.
            case 10251 :
                hideProgress();
                GenericErrorDialog errorDialog = new GenericErrorDialog(this);
                errorDialog.setOnClickTryAgain(new InviteSelectedAction(this));
                errorDialog.show();
                break;
            // The list is replaced by the error view, whose button routes back to onClick; the
            // footer and loading dialog are cleared so only the error remains.
            case 10250 :
                errorView.actionButton.setOnClickListener(this);
                errorView.errorCode = message.first;
                errorView.updateErrorState();

                hideProgress();
                footerButton.animateOut();
                hideLoadingDialog();

                recyclerView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);

                break;
            default:
                break;

        }

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The action button leaves the screen with RESULT_OK for round-robin leagues and result
        // code 4231 for the others.
        if (id == R.id.actionButton)
        {
            if (isRoundRobin) {
                setResult(RESULT_OK);
            } else {
                setResult(4231);
            }

            finish();
        }
        else if (id == R.id.actionButton_default)
        {
            // Reload the participants through the presenter's attached view
            ManageParticipantsActivity activity = (ManageParticipantsActivity) presenter.activity;
            // Hide the list, empty and error views and the footer first, so only the progress bar
            // shows while the request runs.
            activity.recyclerView.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.GONE);
            activity.hideErrorView();
            activity.footerButton.animateOut();
            activity.showProgress();
            // Same endpoint choice as onResume: round-robin leagues have their own participants
            // call.
            if (isRoundRobin) {
                presenter.interactor.repository.recoverRoundRobinLeagueParticipants(slug);
            } else {
                presenter.interactor.repository.recoverParticipants(slug);
            }
        }
        else if (id == R.id.btnInvite)
        {
            ConfirmationDialog confirmationDialog = new ConfirmationDialog(this);
            // ConfirmSelectionAction runs when the dialog is dismissed.
            confirmationDialog.onDismiss = new ConfirmSelectionAction(this);
            confirmationDialog.show();
        }
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_manage_participants);
        toolbar = (Toolbar) findViewById(R.id.activity_manage_participants_toolbar);
        emptyView = (CustomEmptyView) findViewById(R.id.activity_manage_participants_custom_empty_view);
        footerButton = (CustomViewFooterButton) findViewById(R.id.activity_manage_participants_custom_view_footer_button);
        errorView = (CustomErrorView) findViewById(R.id.activity_manage_participants_custom_error_view);
        recyclerView = (RecyclerView) findViewById(R.id.activity_manage_participants_recycler_view);
        scrollView = (NestedScrollView) findViewById(R.id.activity_manage_participants_nested_scroll);
        progressBar = (ContentLoadingProgressBar) findViewById(R.id.activity_manage_participants_progress);
        // Missing extras leave slug null and both flags false, which selects the classic-league
        // endpoint, result and tracking route.
        slug = getIntent().getStringExtra("EXTRA_SLUG");
        isKnockout = getIntent().getBooleanExtra("extra_is_league_knockout", false);
        isRoundRobin = getIntent().getBooleanExtra("extra_is_league_round_robin", false);
        // Attach the view before the setup below, because that setup reads the views back through
        // presenter.activity.
        presenter.activity = this;

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The views are set up through the presenter's attached view
        ManageParticipantsActivity activity = (ManageParticipantsActivity) presenter.activity;
        // The empty view's action button and the footer button both route their clicks to onClick.
        activity.emptyView.actionButton.setOnClickListener(activity);
        activity.emptyView.applyAttributes();

        activity.footerButton.setListener(activity);
        activity.footerButton.bindButton();

        activity.adapter.clickListener = activity;
        // Nested scrolling is turned off so that the outer NestedScrollView does the scrolling and
        // reports it to ScrollListener.
        activity.recyclerView.setNestedScrollingEnabled(false);
        activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity.getBaseContext()));
        activity.recyclerView.setAdapter(activity.adapter);

        activity.scrollView.setOnScrollChangeListener(new ScrollListener(activity));

        loadingDialog = new ProgressCardHolder(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Paired with presenter.unregister in onPause.
        presenter.onStart();
        // Without restored state or kept teams, the list is fetched again. The early return also
        // skips the page-view tracking at the end.
        if (!restored || teams == null) {
            if (isRoundRobin) {
                presenter.interactor.repository.recoverRoundRobinLeagueParticipants(slug);
            } else {
                presenter.interactor.repository.recoverParticipants(slug);
            }
            return;
        }

        teams = teams;
        // Clearing before addAll replaces the rows, so resuming again does not duplicate them.
        adapter.clear();
        adapter.addAll(teams);
        hideProgress();
        recyclerView.setVisibility(View.VISIBLE);
        // Restored teams keep their checked state, so the footer is shown again if any of them
        // were checked.
        if (noneChecked()) {
            footerButton.animateOut();
        } else {
            footerButton.animateIn();
        }
        // Round-robin is checked first, so a league flagged as both round-robin and knockout is
        // tracked under the round-robin route.
        if (isRoundRobin) {
            getTracking().trackEvent(new Route.Page("#!/pontos-corridos/gerenciar/participantes"));
        } else if (isKnockout) {
            getTracking().trackEvent(new Route.Page("#!/mata-mata/gerenciar/participantes"));
        } else {
            getTracking().trackEvent(new Route.Page("#!/classica/gerenciar/participantes"));
        }
    }

    @Override
    public final void onDestroy() {
        // Detaching the adapter first lets the RecyclerView drop its hold on the adapter before
        // the activity is torn down.
        recyclerView.setAdapter(null);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        presenter.unregister();
    }

    /**
     * Walks the adapter items and returns false at the first checked one; an empty list counts as
     * none checked, so the footer hides.
     */
    public final boolean noneChecked() {
        for (TeamVO participant : adapter.items) {
            if (participant.isChecked()) {
                return false;
            }
        }
        return true;
    }

    public final void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public final void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Toggles one row and redraws only that position, then scans the whole list for the
        // footer; for example, unchecking the only checked team hides it.
        TeamVO teamVO = adapter.items.get(position);
        teamVO.setChecked(!teamVO.isChecked());
        adapter.notifyItemChanged(position);
        if (noneChecked()) {
            footerButton.animateOut();
        } else {
            footerButton.animateIn();
        }
    }

    public final void onEmptySelection() {
    }

    @Override
    public final void displayLoadingDialog() {
        loadingDialog.show();
    }

    @Override
    public final void hideLoadingDialog() {
        loadingDialog.dismiss();
    }

    public final void hideErrorView() {
        errorView.setVisibility(View.GONE);
    }

    @Override
    public final void onBackPressed() {
        // 0 when nothing changed and 3452 otherwise; the slug is returned either way so the caller
        // knows which league the result concerns.
        int result = 0;
        if (hasChanges) {
            result = 3452;
        }
        setResult(result, new Intent().putExtra("EXTRA_SLUG", slug));
        overridePendingTransition(2130772051, 2130772054);
        finish();
    }

}
