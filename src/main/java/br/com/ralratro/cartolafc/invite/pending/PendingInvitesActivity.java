package br.com.ralratro.cartolafc.invite.pending;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.league.events2.ApiMessage;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.base.activity.BaseActivity;
import br.com.ralratro.cartolafc.base.emptyview.CustomEmptyView;
import br.com.ralratro.cartolafc.model.entities.LeagueInvitationVO;

import com.selvoro.cartolafc.coreview.view.error.CustomErrorView;
import com.selvoro.cartolafc.dialog.error.GenericErrorDialog;

import helpers.InviteService;

import invites.AcceptInviteAction;
import invites.DeclineInviteAction;
import invites.LeagueInviteAdapter;
import invites.PendingInvitesPresenter;
import invites.PendingInvitesView;

import app.ui.binding3.ProgressCardHolder;

import app.route.Route;

public class PendingInvitesActivity extends BaseActivity implements PendingInvitesView {
    /**
     * These keys are shared with the launching screen. EXTRA_SLUG is also the key of the returned
     * result.
     */
    private static final String EXTRA_LEAGUE_IS_KNOCKOUT = "extra_is_league_knockout";
    private static final String EXTRA_LEAGUE_SLUG = "EXTRA_SLUG";
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public ContentLoadingProgressBar progressBar;
    public CustomErrorView errorView;
    public CustomEmptyView emptyView;
    public String leagueSlug;
    public boolean isKnockout;
    public boolean hasChanges;
    public int selectedPosition;
    public ProgressCardHolder loadingDialog;
    public final LeagueInviteAdapter adapter = new LeagueInviteAdapter();
    public final PendingInvitesPresenter presenter;

    public PendingInvitesActivity() {
        PendingInvitesPresenter pendingInvitesPresenter = new PendingInvitesPresenter();
        pendingInvitesPresenter.interactor = new InviteService();
        presenter = pendingInvitesPresenter;
    }

    @Override
    public final void handleBaseError(ApiMessage apiMessage) {
        // selectedPosition must be a valid index into adapter.items whenever this runs, whatever
        // the code, or get throws.
        LeagueInvitationVO invitation = this.adapter.items.get(this.selectedPosition);
        // 10071 and 10072 are the tags passed with the accept and decline requests. Try again
        // repeats the same action on the same invitation.
        if (apiMessage.second == 10071) {
            hideProgressBar();
            hideLoadingDialog();
            GenericErrorDialog genericErrorDialog = new GenericErrorDialog(this);
            genericErrorDialog.setOnClickTryAgain(new AcceptInviteAction(this, invitation));
            genericErrorDialog.show();
            return;
        }
        if (apiMessage.second == 10072) {
            hideProgressBar();
            hideLoadingDialog();
            GenericErrorDialog genericErrorDialog2 = new GenericErrorDialog(this);
            genericErrorDialog2.setOnClickTryAgain(new DeclineInviteAction(this, invitation));
            genericErrorDialog2.show();
            return;
        }
        // For 10070 the error view replaces both the list and the empty view. Its action button
        // routes back to onClick here.
        if (apiMessage.second == 10070) {
            this.errorView.setType(apiMessage.first);
            this.errorView.binding.actionButton.setOnClickListener(this);
            this.recyclerView.setVisibility(8);
            this.emptyView.setVisibility(8);
            hideProgressBar();
            hideLoadingDialog();
            this.errorView.setVisibility(0);
        }
    }

    public final void removeSelectedInvite() {
        // The guard avoids removing from an empty list. If the removal empties the list, the empty
        // view is shown.
        if (!this.adapter.items.isEmpty()) {
            this.adapter.items.remove(this.selectedPosition);
            this.adapter.notifyItemRemoved(this.selectedPosition);
        }
        if (this.adapter.items.size() == 0) {
            this.emptyView.setVisibility(0);
        }
    }

    @Override
    public void onItemClick(int position, @NonNull View view) {
        LeagueInvitationVO invitation = this.adapter.items.get(position);
        if (view.getId() != R.id.accept_invite) {
            if (view.getId() == R.id.decline_invite) {
                // The position is stored before the request so that handleBaseError and
                // removeSelectedInvite know which row was acted on.
                this.selectedPosition = position;
                int messageId = invitation.getMessageId();
                ((PendingInvitesActivity) this.presenter.view).displayLoadingDialog();
                this.presenter.interactor.repository.declineInvitation(messageId, 10072);
            }
            return;
        }
        // The position is stored before the request so that handleBaseError and
        // removeSelectedInvite know which row was acted on.
        this.selectedPosition = position;
        int messageId = invitation.getMessageId();
        ((PendingInvitesActivity) this.presenter.view).displayLoadingDialog();
        this.presenter.interactor.repository.acceptInvitation(messageId, 10071);
    }

    public void hideErrorView() {
        this.errorView.setVisibility(8);
    }

    @Override
    public void hideLoadingDialog() {
        this.loadingDialog.dismiss();
    }

    public void hideProgressBar() {
        this.progressBar.setVisibility(8);
    }

    @Override
    public void onBackPressed() {
        int resultCode;
        // The slug is always returned. Result 1231 tells the caller that hasChanges was set;
        // otherwise the result is RESULT_CANCELED (0).
        Intent putExtra = new Intent().putExtra(EXTRA_LEAGUE_SLUG, this.leagueSlug);
        if (this.hasChanges) {
            resultCode = 1231;
        } else {
            resultCode = 0;
        }
        setResult(resultCode, putExtra);
        overridePendingTransition(R.anim.slide_in_left, R.anim.out_scroll);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_pending_invites);
        this.toolbar = (Toolbar) findViewById(R.id.base_toolbar);
        this.recyclerView = (RecyclerView) findViewById(R.id.pending_invites_list);
        this.progressBar = (ContentLoadingProgressBar) findViewById(R.id.pending_invites_progress_bar);
        this.errorView = (CustomErrorView) findViewById(R.id.pending_invites_error_view);
        this.emptyView = (CustomEmptyView) findViewById(R.id.pending_invites_empty_view);
        this.leagueSlug = getIntent().getStringExtra(EXTRA_LEAGUE_SLUG);
        this.isKnockout = getIntent().getBooleanExtra(EXTRA_LEAGUE_IS_KNOCKOUT, false);
        // The presenter's view must be set before the adapter setup below, which reads it back.
        this.presenter.view = this;
        setSupportActionBar(this.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        PendingInvitesActivity pendingInvitesView = (PendingInvitesActivity) this.presenter.view;
        LeagueInviteAdapter inviteAdapter = pendingInvitesView.adapter;
        // The adapter reports item clicks to onItemClick through this listener.
        inviteAdapter.clickListener = pendingInvitesView;
        pendingInvitesView.recyclerView.setNestedScrollingEnabled(false);
        pendingInvitesView.recyclerView.setLayoutManager(new LinearLayoutManager(pendingInvitesView));
        pendingInvitesView.recyclerView.setAdapter(inviteAdapter);
        this.loadingDialog = new ProgressCardHolder(this);
    }

    @Override
    public void onDestroy() {
        // The adapter is detached before teardown because it holds this activity as its listener.
        this.recyclerView.setAdapter(null);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // This is paired with register in onResume, so registration is undone on every
        // pause.
        this.presenter.unregister();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.presenter.register();
        // A restored activity skips the reload; otherwise every resume requests the invitations
        // again.
        if (!this.restored) {
            this.presenter.interactor.repository.recoverPendingInvites(this.leagueSlug, 10070);
        }
        // The tracked route depends on the league kind passed in the extras.
        if (this.isKnockout) {
            getTracking().trackEvent(new Route.Page("#!/mata-mata/gerenciar/pedidos-inscricao"));
        } else {
            getTracking().trackEvent(new Route.Page("#!/classica/gerenciar/pedidos-inscricao"));
        }
    }

    /* Retry button of the error view reloads the invitations. */
    @Override
    public void onClick(@NonNull View view) {
        // The error view's action button carries this id; handleBaseError sets the listener for
        // code 10070.
        if (view.getId() == R.id.base_action_button) {
            ((PendingInvitesActivity) this.presenter.view).hideErrorView();
            ((PendingInvitesActivity) this.presenter.view).showProgressBar();
            this.presenter.interactor.repository.recoverPendingInvites(this.leagueSlug, 10070);
        }
    }

    public void showProgressBar() {
        this.progressBar.setVisibility(0);
    }

    @Override
    public void displayLoadingDialog() {
        this.loadingDialog.show();
    }
}
