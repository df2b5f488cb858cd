/*
 * Shows the pending team requests of a league as a list in which each request can be accepted or
 * declined. After the views bind, the presenter is attached and asked to build the list; it calls
 * back into this activity to set up the recycler, fill the adapter, toggle empty state, progress
 * and loading dialogs, and remove handled rows. Every removal marks the screen as changed, so
 * leaving with back returns the league slug to the caller. Presenter registration in afterViews is
 * paired with unregistering in onDestroy.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.MessageUtil;
import br.com.ralratro.cartolafc.model.entities.SentInvitationsVO;
import br.com.ralratro.cartolafc.model.event.http.BaseErrorEvent;
import br.com.ralratro.cartolafc.presentation.presenter.ListRequestTeamsPresenterImpl;
import br.com.ralratro.cartolafc.presentation.presenter.ListRequestsTeamsPresenter;
import br.com.ralratro.cartolafc.presentation.ui.adapter.RequestsTeamsAdapter;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomAnimations;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomAnimationsImpl;
import br.com.ralratro.cartolafc.presentation.ui.views.MorpheusDialog;

import com.brunovieira.morpheus.Morpheus;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_list_request_teams)
public class ListRequestsTeamsActivity extends BaseActivity implements ListRequestsTeamsView {

    /**
     * Result code sent on back only after a row was removed, with the slug under the same
     * "LEAGUE_SLUG" key it arrived with.
     */
    static final int RESULT_CODE_REQUESTS_LEAGUE = 4545;
    @Extra("LEAGUE_SLUG")
    String slug;

    @ViewById(R.id.view_toolbar_back)
    Toolbar toolbar;

    @ViewById(R.id.view_toolbar_image_view_back)
    AppCompatImageView backToolbar;

    @ViewById(R.id.view_toolbar_title)
    AppCompatTextView toolbarTitle;

    @ViewById(R.id.activity_list_requests_teams_recyclerview)
    RecyclerView recyclerView;

    /**
     * Bound to the same id as recyclerView, so hideContent hides the very list that
     * showRecyclerView shows.
     */
    @ViewById(R.id.activity_list_requests_teams_recyclerview)
    View viewContent;

    @ViewById(R.id.activity_list_requests_content_empty_state)
    LinearLayoutCompat linearLayoutCompatEmptyState;

    @ViewById(R.id.activity_list_requests_teams_progress)
    ProgressBar progressBar;

    @Bean
    RequestsTeamsAdapter requestsTeamsAdapter;

    @Bean(ListRequestTeamsPresenterImpl.class)
    ListRequestsTeamsPresenter listRequestsTeamsPresenter;

    @Bean(CustomAnimationsImpl.class)
    CustomAnimations customAnimations;

    MorpheusDialog morpheusDialog;
    boolean hasUpdated = false; // used to verify if the slug should come back

    @AfterViews
    void afterViews() {
        // The dialog is built before the presenter starts, since the dialog callbacks below
        // dereference it.
        morpheusDialog = new MorpheusDialog(this);
        // The view is attached before register and mountRecyclerTeams so the presenter has a view
        // to call back while loading.
        listRequestsTeamsPresenter.attachView(this);
        listRequestsTeamsPresenter.register();
        listRequestsTeamsPresenter.mountRecyclerTeams();
    }

    @Override
    protected void onDestroy() {
        // Undoes the register call from afterViews before the activity goes away.
        listRequestsTeamsPresenter.unregister();
        super.onDestroy();
    }

    @Override
    public void showBackToolbar() {
        backToolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTitleToolbar() {
        toolbarTitle.setText(R.string.activity_list_requests_classic_league_title);
    }

    @Override
    int layoutResId() {
        // The generated subclass sets the layout in onCreate.
        return 0;
    }

    protected void handleErrorAndShouldContinueToDefault(BaseErrorEvent errorEvent) {

    }

    @Override
    public void insertAllItems(RequestsTeamsAdapter requestsTeamsAdapter) {
        recyclerView.setAdapter(requestsTeamsAdapter);
    }

    @Override
    public void showRecyclerView() {
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setupRecyclerView() {
        // Without a layout manager the RecyclerView lays out no rows, so this must run before
        // items are shown.
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
    }

    @Override
    public void showToast(String message) {
        MessageUtil.showMessage(this, message);
    }

    @Override
    public void hideEmptyState() {
        linearLayoutCompatEmptyState.setVisibility(View.GONE);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showEmptyState() {
        linearLayoutCompatEmptyState.setVisibility(View.VISIBLE);
    }

    @Override
    public RequestsTeamsAdapter buildTeamsAdapter(List<SentInvitationsVO> arrayListTeamsRequests) {
        // Reuses the injected adapter instead of creating one, so removals in notifyItemRemoved
        // act on these same items; this activity becomes the row click listener.
        requestsTeamsAdapter.setItems(arrayListTeamsRequests);
        requestsTeamsAdapter.setClickListener(this);
        return requestsTeamsAdapter;
    }

    @Click(R.id.view_toolbar_image_view_back)
    void clickButtonBack(){
        onBackPressed();
    }

    @Override
    public void showDialogAcceptingTeamLeague() {
        morpheusDialog.showLoadingDialog(R.string.activity_manage_requests_dialog_accepting_team_message);
    }

    @Override
    public void onBackPressed() {
        // With no removals no result is set, so the caller receives Android's default
        // RESULT_CANCELED.
        if(hasUpdated){
            setResult(RESULT_CODE_REQUESTS_LEAGUE, new Intent().putExtra("LEAGUE_SLUG", slug));
        }
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        finish();
    }

    @Override
    public void showDialogExcludeTeamLeague() {
        morpheusDialog.showLoadingDialog(R.string.activity_manage_requests_dialog_excluding_team_message);
    }

    @Override
    public void hideDialog() {
        morpheusDialog.hideLoadingDialog();
    }

    @Override
    public void verifyEmptyState() {
        // Delegates back to the presenter, which decides between showEmptyState and
        // hideEmptyState.
        listRequestsTeamsPresenter.verifyEmptyState();
    }

    @Override
    public void notifyItemRemoved(int position) {
        // Set before the bounds check, so even an out-of-range position counts as a change for
        // onBackPressed.
        hasUpdated = true;
        // Skips removal when position is outside the list, e.g. -1 for a request no longer stored.
        if(position >= 0 && position < requestsTeamsAdapter.getItems().size()){
            requestsTeamsAdapter.getItems().remove(position);
            requestsTeamsAdapter.notifyItemRemoved(position);
        }
    }

    @Override
    public void showUnauthorizedException(String description) {
        morpheusDialog.showUnauthorizedDialog(description, this);
    }

    @Override
    public void onClick(View view, int position) {
        switch (view.getId()) {
            case R.id.activity_list_request_teams_button_accept:
                // The request is identified by the Integer tag on the clicked button, not by the
                // position argument; a non-Integer tag makes this cast throw.
                listRequestsTeamsPresenter.acceptRequest((Integer) view.getTag());
                break;
            case R.id.activity_list_request_teams_button_decline:
                listRequestsTeamsPresenter.declineRequest((Integer) view.getTag());
                break;
        }
    }

    @Override
    public void showErrorScreen(String message) {
        showErrorDialog(message);
    }

    @Override
    public void hideContent() {
        viewContent.setVisibility(View.GONE);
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
    public void onClickDialog(@NonNull Morpheus dialog, @NonNull View which) {
        dialog.dismiss();
        // Closing the unauthorized dialog ends the screen with code 7143 instead of the back-press
        // result.
        setResult(7143);
        finish();
    }

    @Override
    public void onErrorRetry() {
        // Retrying after an error rebuilds the whole list through the presenter.
        listRequestsTeamsPresenter.mountRecyclerTeams();
    }

    @Override
    public void onErrorClosed() {
        showRecyclerView();
    }
}
