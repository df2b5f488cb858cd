/*
 * Lists a league's pending invitations and lets the user accept or decline each one through the
 * presenter. The presenter is registered while the screen is resumed and loads the invites for
 * slug unless state is being restored. A tap on an item records its index in positionSelected
 * before the presenter call. After a successful action, updatedAllItems removes that row and
 * retries use it again, and isModified marks that something changed. On back, the activity returns
 * the slug and a result code that tells the caller whether any invite was handled.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.LeagueInvitationVO;
import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO;
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent;
import br.com.ralratro.cartolafc.presentation.presenter.PendingInvitesPresenter;
import br.com.ralratro.cartolafc.presentation.ui.adapter.PendingInvitesAdapter;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomEmptyView;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomErrorView;

import com.brunovieira.morpheus.Morpheus;

import java.util.List;

public class PendingInvitesActivity extends BaseActivity implements PendingInvitesView {

    /**
     * Result code sent back on close when at least one invite was accepted or declined.
     */
    public static final int RESULT_CODE_PENDING_INVITES = 1231;

    /**
     * League identifier used to load and retry the invite list and returned to the caller on
     * close.
     */
    String slug;

    boolean isLeagueKnockout;

    Toolbar toolbar;

    RecyclerView recyclerView;

    ContentLoadingProgressBar progress;

    CustomErrorView customErrorView;

    CustomEmptyView customEmptyView;

    PendingInvitesAdapter pendingInvitesAdapter;

    PendingInvitesPresenter presenter;

    /**
     * Set once through isModified() and never cleared here; it only chooses the result code in
     * onBackPressed.
     */
    boolean isModified;
    /**
     * Index of the row the last accept/decline acted on; updatedAllItems, the rate-limit retry and
     * the error-dialog retry all read it, so it must be set before the presenter call.
     */
    int positionSelected;

    void afterViews() {
        presenter.attachView(this);
    }

    @Override
    int layoutResId() {
        return 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.register();
        if (!restoreInstanceState) {
            presenter.recoverPendingInvites(slug);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.unregister();
    }

    /**
     * Detaches the adapter before the activity is torn down so the RecyclerView drops its
     * reference to it.
     */
    @Override
    protected void onDestroy() {
        this.recyclerView.setAdapter(null);
        super.onDestroy();
    }

    /**
     * The slug is always sent back under the same key the intent builder uses, and the code is
     * RESULT_CANCELED when nothing changed.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent().putExtra("extra_slug", this.slug);
        setResult(isModified ? RESULT_CODE_PENDING_INVITES : RESULT_CANCELED, intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        finish();
    }

    @Override
    public void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void setupSwipeRefreshLayout() {
        // NOT USED IN THIS ACTIVITY
    }

    /**
     * Falls back to a fixed error string when there is no response or it carries no message.
     */
    @Override
    public void showToastPendingInvites(ResponseMessageVO responseMessageVO) {
        if (responseMessageVO == null || responseMessageVO.getMessage() == null) {
            showMessage(R.string.activity_pending_invites_toast_error);
        } else {
            showMessage(responseMessageVO.getMessage());
        }
    }

    /**
     * Item clicks from the adapter come back to onItemClick; nested scrolling is turned off on the
     * list.
     */
    @Override
    public void setupRecyclerView() {
        this.pendingInvitesAdapter.setListener(this);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(this.pendingInvitesAdapter);
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    /**
     * The content callbacks do nothing; visibility is driven through
     * showRecyclerView/hideRecyclerView instead.
     */
    @Override
    public void showContentData() {
    }

    @Override
    public void hideContentData() {
    }

    @Override
    public void hideSwipeRefreshLayout() {
        // NOT USED IN THIS ACTIVITY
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
    public void showErrorView() {
        customErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideErrorView() {
        customErrorView.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyState() {
        customEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyState() {
        customEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void showRecyclerView() {
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRecyclerView() {
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void isModified() {
        isModified = true;
    }

    /**
     * Clears first so a reload replaces the rows instead of appending to them.
     */
    @Override
    public void insertAllItems(List<LeagueInvitationVO> list) {
        this.pendingInvitesAdapter.clear();
        this.pendingInvitesAdapter.addAll(list);
    }

    /**
     * After an accept or decline succeeds, removes the row at positionSelected and animates only
     * that removal; the empty check guards the remove call. Example: with one invite left, it is
     * removed, the size drops to 0 and the empty state is shown.
     */
    @Override
    public void updatedAllItems() {
        if (!this.pendingInvitesAdapter.getList().isEmpty()) {
            this.pendingInvitesAdapter.getList().remove(positionSelected);
            this.pendingInvitesAdapter.notifyItemRemoved(positionSelected);
        }

        if (this.pendingInvitesAdapter.getList().size() == 0) {
            showEmptyState();
        }
    }

    /**
     * Accept and decline failures keep the list on screen and open an error dialog tagged with the
     * failed action; a list-load failure replaces the list with the error view, whose retry button
     * reaches onClick.
     */
    @Override
    protected void requestError(BaseErrorEvent event) {
        if (event.getOrigin() == BaseErrorEvent.PENDING_INVITES_INVITATION_ACCEPT) {

            hideProgress();
            hideLoadingDialog();
            showErrorDranoRa(BaseErrorEvent.PENDING_INVITES_INVITATION_ACCEPT, event.getMessage());
        } else if (event.getOrigin() == BaseErrorEvent.PENDING_INVITES_INVITATION_DECLINE) {

            hideProgress();
            hideLoadingDialog();
            showErrorDranoRa(BaseErrorEvent.PENDING_INVITES_INVITATION_DECLINE, event.getMessage());
        } else if (event.getOrigin() == BaseErrorEvent.PENDING_INVITES) {

            customErrorView.click(this).type(event.getErrorType()).build();
            hideRecyclerView();
            hideEmptyState();
            hideProgress();
            hideLoadingDialog();
            showErrorView();
        }
    }

    /**
     * After the base handling, repeats whichever request hit the rate limit, using
     * positionSelected for the accept and decline cases.
     */
    @Override
    public void onClickTooManyRequests(int requestCode, int origin) {
        super.onClickTooManyRequests(requestCode, origin);

        switch (origin) {
            case BaseErrorEvent.PENDING_INVITES_INVITATION_ACCEPT:
                presenter.acceptInvitation(this.pendingInvitesAdapter.get(positionSelected).getMessageId());
                break;
            case BaseErrorEvent.PENDING_INVITES_INVITATION_DECLINE:
                presenter.declineInvitation(this.pendingInvitesAdapter.get(positionSelected).getMessageId());
                break;
            case BaseErrorEvent.PENDING_INVITES:
                presenter.retryInvites(slug);
                break;
            default:
        }
    }

    /**
     * The index is stored before calling the presenter so the success and retry paths later target
     * the same invite.
     */
    @Override
    public void onItemClick(View view, int position) {
        LeagueInvitationVO leagueInvitationVO = this.pendingInvitesAdapter.get(position);
        switch (view.getId()) {
            case R.id.view_holder_pending_invites_button_accept:
                positionSelected = position;
                presenter.acceptInvitation(leagueInvitationVO.getMessageId());
                break;
            case R.id.view_holder_pending_invites_button_decline:
                positionSelected = position;
                presenter.declineInvitation(leagueInvitationVO.getMessageId());
                break;
            default:
                break;
        }
    }

    /**
     * Any dialog click closes it; only a view carrying an origin tag retries the action on the
     * invite at positionSelected, and other tags just close.
     */
    @Override
    public void onClickDialog(Morpheus morpheus, View view) {
        morpheusDialog.hideCancelableDialog();
        if (view.getTag() != null) {

            LeagueInvitationVO leagueInvitationVO = this.pendingInvitesAdapter.get(positionSelected);

            // The dialog's tag holds the origin of the failed action
            int originAction = (int) view.getTag();
            switch (originAction) {
                case BaseErrorEvent.PENDING_INVITES_INVITATION_ACCEPT:
                    presenter.acceptInvitation(leagueInvitationVO.getMessageId());
                    break;
                case BaseErrorEvent.PENDING_INVITES_INVITATION_DECLINE:
                    presenter.declineInvitation(leagueInvitationVO.getMessageId());
                    break;
                default:
                    break;
            }
        }
        morpheusDialog.hideCancelableDialog();
    }

    /**
     * The error view's retry button reloads the invite list for the same slug.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.custom_view_error_button_retry:
                presenter.retryInvites(slug);
                break;
            default:
                break;
        }
    }

    /**
     * The origin goes to the dialog along with the message, and onClickDialog later reads an
     * origin back from the clicked view's tag.
     */
    private void showErrorDranoRa(int origin, String message) {
        morpheusDialog.showErrorDialog(this, message, origin);
    }

    /**
     * Sends one of two screen paths depending on whether the league is a knockout league.
     */
    @Override
    public void sendScreen() {
        if (isLeagueKnockout) {
            tracking.sendScreen("#!/mata-mata/gerenciar/pedidos-inscricao");
        } else {
            tracking.sendScreen("#!/classica/gerenciar/pedidos-inscricao");
        }
    }
}
