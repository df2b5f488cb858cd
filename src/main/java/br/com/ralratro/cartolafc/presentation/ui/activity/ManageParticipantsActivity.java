/*
 * Shows a league's participant teams in a checkable list and lets the user exclude the checked
 * ones. A presenter loads and bans teams and calls back into this view. onResume registers the
 * presenter and then either asks it for the participants of the league's slug or, when the base
 * class reports restored state, refills the list from the saved teamVOList; onPause unregisters.
 * Selection lives in the checked flag of each TeamVO inside the adapter, and the footer button
 * slides in or out from that flag and from the scroll direction. Back press returns a result code
 * saying whether anything changed, together with the slug.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent;
import br.com.ralratro.cartolafc.presentation.presenter.ManageParticipantsPresenter;
import br.com.ralratro.cartolafc.presentation.ui.adapter.ManageParticipantsAdapter;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomEmptyView;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomErrorView;

import com.brunovieira.morpheus.Morpheus;
import com.selvoro.cartolafc.coreview.view.CustomViewFooterButton;

import java.util.ArrayList;
import java.util.List;

public class ManageParticipantsActivity extends BaseActivity implements ManageParticipantsView {

    /**
     * Result code set when the empty view's action button is tapped, telling the caller to move on
     * to inviting teams.
     */
    public final static int INVITE_TEAMS = 4231;
    /**
     * Result code sent on back press once isModified() has been called; otherwise the caller gets
     * RESULT_CANCELED.
     */
    public final static int RESULT_CODE_MANAGED_PARTICIPANTS = 3452;
    /**
     * Tag of the exclude confirmation dialog; onClickDialog checks for it before banning.
     */
    public final static int EXCLUDE_TEAMS = 3421;

    /**
     * Tag of the error dialog shown after a failed ban, so that its action button repeats the ban.
     */
    private static final int MANAGE_PARTICIPANTS_BANISHMENT_TAG = 7777;

    String slug;
    boolean isLeagueKnockout;

    Toolbar toolbar;
    CustomEmptyView customEmptyView;
    CustomViewFooterButton customViewFooterButton;
    CustomErrorView customErrorView;
    RecyclerView recyclerView;
    NestedScrollView nestedScrollView;
    ContentLoadingProgressBar progressBar;

    ManageParticipantsPresenter presenter;

    ManageParticipantsAdapter manageParticipantsAdapter;

    /**
     * Only ever set to true here, through isModified(), and carried across recreation through
     * saved state.
     */
    boolean isModified;

    /**
     * Last list given to insertAllItems; it is saved with the instance state so fillFields can
     * rebuild the screen without another request.
     */
    ArrayList<TeamVO> teamVOList;

    /**
     * Runs once the views are bound, so presenter callbacks already find the views set.
     */
    void afterViews() {
        presenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Paired with unregister in onPause, so the presenter is registered only while the screen
        // is in the foreground.
        presenter.register();
        if (!restoreInstanceState)
            presenter.recoverParticipants(slug);
        else
            fillFields();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.unregister();
    }

    @Override
    protected void onDestroy() {
        // Detaches the adapter from the RecyclerView before the activity goes away.
        recyclerView.setAdapter(null);
        super.onDestroy();
    }

    @Override
    public void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    int layoutResId() {
        return 0;
    }

    @Override
    public void onBackPressed() {
        // For example, after a ban that called isModified() the caller gets 3452 with extra_slug;
        // with no change it gets RESULT_CANCELED with the same extra.
        setResult(isModified ? RESULT_CODE_MANAGED_PARTICIPANTS : RESULT_CANCELED, new Intent().putExtra("extra_slug", slug));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        finish();
    }

    @Override
    public void setupCustomEmptyView() {
        customEmptyView.buttonClick(this).build();
    }

    @Override
    public void setupCustomFooterButton() {
        customViewFooterButton.setListener(this);
        customViewFooterButton.bindButton();
    }

    @Override
    public void setupRecyclerView() {
        manageParticipantsAdapter.setListener(this);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        recyclerView.setAdapter(manageParticipantsAdapter);

        // Scrolling down (scrollY larger than oldScrollY) hides the footer; scrolling up shows it
        // again only while some team is checked. Nothing happens while the list is empty.
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (!manageParticipantsAdapter.isEmpty()) {
                if (scrollY > oldScrollY) {
                    customViewFooterButton.animateOut();
                } else if (scrollY < oldScrollY && !isAllItemListUnchecked()) {
                    customViewFooterButton.animateIn();
                }
            }
        });
    }

    @Override
    protected void requestError(BaseErrorEvent errorEvent) {
        // MANAGE_PARTICIPANTS_BAN: banishment request, MANAGE_PARTICIPANTS: participants recovery
        // request
        if (errorEvent.getOrigin() == BaseErrorEvent.MANAGE_PARTICIPANTS_BAN) {
            // A failed ban keeps the list on screen and offers a retry dialog; a failed load
            // instead swaps the whole screen for the error view.
            hideProgress();
            morpheusDialog.showErrorDialog(this, MANAGE_PARTICIPANTS_BANISHMENT_TAG);
        } else if (errorEvent.getOrigin() == BaseErrorEvent.MANAGE_PARTICIPANTS) {
            customErrorView
                    .click(this)
                    .type(errorEvent.getErrorType())
                    .build();

            hideProgress();
            hideFooterButton();
            hideLoadingDialog();
            hideSwipeRefreshLayout();
            hideContentData();
            hideRecyclerView();
            showErrorView();
        }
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
    public void insertAllItems(List<TeamVO> teamVOList) {
        // The cast needs callers to pass an ArrayList, because the field is saved as Serializable;
        // any other List type throws ClassCastException here.
        this.teamVOList = (ArrayList<TeamVO>) teamVOList;

        // Clearing first makes this a full replacement, not an append, so repeated loads don't
        // duplicate teams.
        manageParticipantsAdapter.clear();
        manageParticipantsAdapter.addAll(this.teamVOList);
    }

    @Override
    public void hideEmptyState() {
        customEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyState() {
        customEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDialogBaningTeamsLeague() {
        morpheusDialog.showLoadingDialog(R.string.activity_invite_teams_dialog_excluding_teams_message);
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
    public void hideLoadingDialog() {
        super.hideProgressDialog();
    }

    @Override
    public void showLoadingDialog() {
        super.showProgressDialog();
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
    public void hideFooterButton() {
        customViewFooterButton.animateOut();
    }

    @Override
    public void refreshLeagueParticipants() {
        presenter.refreshLeagueParticipants(slug);
    }

    @Override
    public void isModified() {
        isModified = true;
    }

    @Override
    public void setupSwipeRefreshLayout() {
        //Empty feature
    }

    @Override
    public void showContentData() {
        //Empty feature
    }

    @Override
    public void hideContentData() {
        //Empty feature
    }

    @Override
    public void hideSwipeRefreshLayout() {
        //Empty feature
    }

    @Override
    public void onClickTooManyRequests(int id, int requestCode) {
        super.onClickTooManyRequests(id, requestCode);

        // Same origin codes as in requestError: MANAGE_PARTICIPANTS requests the list again, and
        // MANAGE_PARTICIPANTS_BAN repeats the ban with the current list.
        if (requestCode == BaseErrorEvent.MANAGE_PARTICIPANTS) {
            presenter.retryRecoveringLeagueParticipants(slug);
        } else if (requestCode == BaseErrorEvent.MANAGE_PARTICIPANTS_BAN) {
            presenter.banTeam(slug, manageParticipantsAdapter.getList());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.custom_view_error_button_retry:
                presenter.retryRecoveringLeagueParticipants(slug);
                break;
            case R.id.custom_view_empty_button_action:
                // Used as a result code, not as a request code, so the caller can start the invite
                // flow.
                setResult(INVITE_TEAMS);
                finish();
                overridePendingTransition(R.anim.slide_out_top, R.anim.slide_out_bottom);
                break;
            case R.id.button:
                // Both the plural form and the number shown come from the number of checked teams.
                int checkedCount = checkedItemCount();
                String dialogPhrase = getResources().getQuantityString(R.plurals.activity_manage_participants_dialog_ban_team, checkedCount, checkedCount);
                morpheusDialog.showExcludeTeamsDialog(dialogPhrase, getString(R.string.activity_manage_participants_button_exclude), EXCLUDE_TEAMS, this);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        TeamVO teamVO = manageParticipantsAdapter.get(position);
        // The checked flag is stored on the TeamVO itself, so the list later passed to banTeam
        // carries the selection.
        teamVO.setChecked(!teamVO.isChecked());
        manageParticipantsAdapter.notifyItemChanged(position);

        manageCustomViewFooterButton();
    }

    @Override
    public void onClickDialog(Morpheus morpheus, View view) {
        // The dialog is dismissed first, whichever button was tapped.
        morpheusDialog.hideCancelableDialog();

        // Only the action button carries an int tag; both the exclude confirmation and the ban
        // error dialog lead to the same ban call with the whole adapter list.
        if (view.getId() == R.id.custom_dialog_button_action && view.getTag() != null) {
            int action = (int) view.getTag();

            if (action == MANAGE_PARTICIPANTS_BANISHMENT_TAG || action == EXCLUDE_TEAMS) {
                presenter.banTeam(slug, manageParticipantsAdapter.getList());
            }
        }
    }

    @Override
    public void sendScreen() {
        // The tracked screen path depends on the league type taken from the intent extras.
        if (isLeagueKnockout)
            tracking.sendScreen("#!/mata-mata/gerenciar/participantes");
        else
            tracking.sendScreen("#!/classica/gerenciar/participantes");
    }

    /**
     * Also returns true for an empty list, which keeps the footer hidden.
     */
    private boolean isAllItemListUnchecked() {
        for (TeamVO teamVO : manageParticipantsAdapter.getList())
            if (teamVO.isChecked())
                return false;
        return true;
    }

    private int checkedItemCount() {
        int count = 0;
        for (TeamVO teamVO : manageParticipantsAdapter.getList())
            if (teamVO.isChecked())
                count++;
        return count;
    }

    /**
     * Called after each toggle and after a restore, so the footer matches the current selection.
     */
    private void manageCustomViewFooterButton() {
        if (isAllItemListUnchecked()) {
            customViewFooterButton.animateOut();
        } else {
            customViewFooterButton.animateIn();
        }
    }

    private void fillFields() {
        // Rebuilds the screen from the restored list and shows it directly, without the loading
        // states of a fresh request.
        insertAllItems(teamVOList);
        hideProgress();
        showRecyclerView();
        manageCustomViewFooterButton();
    }

}
