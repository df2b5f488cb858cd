/*
 * Lets the user pick teams to invite into a league, from a list of Facebook teams or from a text
 * search. After the views are bound, the presenter is attached and asked for the Facebook teams.
 * It answers through the view callbacks, which store the lists in facebookTeams, searchTeams and
 * selectedTeamVOs. Whether the search or the Facebook list is on screen depends on the search text
 * being longer than two characters. The invite menu sends the selection with the league slug, and
 * on success the screen returns that slug to its caller and finishes.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.content.Intent;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ProgressBar;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.MessageUtil;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.event.http.BaseErrorEvent;
import br.com.ralratro.cartolafc.presentation.presenter.InviteTeamsPresenter;
import br.com.ralratro.cartolafc.presentation.presenter.InviteTeamsPresenterImpl;
import br.com.ralratro.cartolafc.presentation.ui.adapter.InvitationTeamsAdapter;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontType;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontTypeImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_search_teams)
@OptionsMenu(R.menu.menu_invite_teams)
public class InviteTeamsActivity extends BaseActivity implements InviteTeamsView {

    /**
     * Request code used to open the invited-teams list; onResultInvitedTeams handles its answer.
     */
    public static final int REQUEST_CODE_LIST_INVITED = 4323;

    @ViewById(R.id.view_toolbar_back)
    Toolbar toolbar;
    @ViewById(R.id.view_toolbar_image_view_back)
    AppCompatImageView imageViewBackToolbar;
    @ViewById(R.id.view_toolbar_title)
    AppCompatTextView appCompatTextViewTitleToolbar;
    @ViewById(R.id.activity_invite_progress)
    ProgressBar progressBar;
    @ViewById(R.id.activity_invite_recyclerview)
    RecyclerView recyclerView;
    @ViewById(R.id.activity_invite_editext_search)
    AppCompatEditText editTextSearch;
    @ViewById(R.id.activity_invite_linear_layout_empty_search)
    LinearLayoutCompat linearLayoutCompatSearchEmptyState;
    @ViewById(R.id.activity_invite_textview_empty_invites)
    AppCompatTextView textViewEmptyInvites;
    @ViewById(R.id.activity_invite_text_view_empty)
    AppCompatTextView textViewEmpty;
    @ViewById(R.id.activity_invite_textview_total_invites)
    AppCompatTextView textViewTotalInvites;

    @Extra("SETTINGS_EDIT_MODE")
    boolean editMode;
    /**
     * Passed to the presenter each time a list is marked against the current selection.
     */
    @Extra("TEAM_OWNER_ID")
    int teamOwnerId;
    @Extra("LEAGUE_SLUG")
    String slug;
    @Bean(InviteTeamsPresenterImpl.class)
    InviteTeamsPresenter inviteTeamsPresenter;
    @Bean
    InvitationTeamsAdapter invitationTeamsAdapter;
    @Bean(FontTypeImpl.class)
    FontType fontTypeImpl;

    /**
     * Teams picked for invitation. Presenter callbacks replace this reference with the list they
     * are given, and showTextViewEmptyInvites empties it.
     */
    List<TeamVO> selectedTeamVOs = new ArrayList<>();
    /**
     * Last Facebook list shown; clearSearch hands it back to the presenter when the search is
     * cleared.
     */
    List<TeamVO> facebookTeams = new ArrayList<>();
    /**
     * Last search result; onClick indexes into it while a search is active.
     */
    List<TeamVO> searchTeams = new ArrayList<>();

    /**
     * Debounce timer for the search field. A new one is created on every edit, and the previous
     * one is cancelled first.
     */
    private Timer timer;

    /**
     * Result code sent to the caller, together with the league slug, once the invitation succeeds.
     */
    static final int RESULT_CODE_INVITE_DATA_LEAGUE = 98752;

    TextWatcher textWatcherSearch;

    @AfterViews
    void afterViews() {
        // The view is attached before the Facebook fetch, whose results come back through
        // showFacebookTeams.
        inviteTeamsPresenter.attachView(this);
        inviteTeamsPresenter.register();
        inviteTeamsPresenter.getFacebookTeams();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            // Cancelling stops a pending search task from reaching the presenter after the screen
            // is gone.
            timer.cancel();
        }
        inviteTeamsPresenter.unregister();
        super.onDestroy();
    }

    @Override
    public void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    @OnActivityResult(REQUEST_CODE_LIST_INVITED)
    void onResultInvitedTeams(int resultCode, @OnActivityResult.Extra("extra_list_teams_vo") ArrayList<TeamVO> teamVOArrayList) {

        // Only RESULT_OK is handled; any other result leaves the lists and selection as they are.
        switch (resultCode) {
            case RESULT_OK:
                inviteTeamsPresenter.sendEventInvitedTeams("gerenciar liga", "convidar a galera", "fechar lista auxiliar");
                // The edited list from the child screen is merged into whichever list is on screen
                // and into the current selection.
                inviteTeamsPresenter.updateListClosedEditionAllSelected(teamVOArrayList, isSearchActive() ? searchTeams : facebookTeams, selectedTeamVOs);
                break;
        }

    }

    private boolean isSearchActive() {
        // Text of three or more characters means search mode: "ab" gives false, "abc" gives true.
        // Every choice between searchTeams and facebookTeams goes through this check.
        return editTextSearch.getText().toString().length() > 2;
    }

    /**
     * @param invitationTeamsAdapter
     * @category PRESENTATION_LAYER
     */
    public void showAllItems(InvitationTeamsAdapter invitationTeamsAdapter) {
        recyclerView.setAdapter(invitationTeamsAdapter);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * @param invitationTeamsAdapter
     * @category PRESENTATION_LAYER
     */
    public void updateAllItems(List<TeamVO> invitationTeamsAdapter) {
        this.invitationTeamsAdapter.setItems(invitationTeamsAdapter);
        this.invitationTeamsAdapter.notifyDataSetChanged();
    }

    /**
     * @category PRESENTATION_LAYER
     */
    @Override
    public void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
    }


    @Override
    public InvitationTeamsAdapter buildTeamsAdapter(List<TeamVO> teamsVOs, List<TeamVO> selecteds) {

        boolean isSearchActive = isSearchActive();

        if (isSearchActive) {
            searchTeams = teamsVOs;
        } else {
            facebookTeams = teamsVOs;
        }

        selectedTeamVOs = selecteds;

        invitationTeamsAdapter.setItems(teamsVOs);
        invitationTeamsAdapter.setClickListener(this);
        return invitationTeamsAdapter;
    }

    @OptionsItem(R.id.menu_invite)
    void clickInviteLeague() {

        // Sends whatever is currently selected. The presenter decides what happens when the
        // selection is empty, for example through showEmptyInvitationTeamsEvent.
        inviteTeamsPresenter.inviteTeams(slug, selectedTeamVOs);
    }


    @Override
    public void showEmptyInvitationTeamsEvent() {
        MessageUtil.showMessage(this, R.string.toast_invite_teams_empty_invitation);
    }

    @UiThread(delay = 500)
    @Override
    public void showResultSearch(List<TeamVO> teamsVOs) {

        this.searchTeams = teamsVOs;

        if (isSearchActive()) {

            inviteTeamsPresenter.updatedListWithInvited(searchTeams, selectedTeamVOs, teamOwnerId);
        }
    }

    @Override
    public void showFacebookTeams(List<TeamVO> facebookTeams) {

        this.facebookTeams = facebookTeams;

        inviteTeamsPresenter.updatedListWithInvited(this.facebookTeams, selectedTeamVOs, teamOwnerId);
    }

    @Override
    public void setTitleToolbar() {

        appCompatTextViewTitleToolbar.setText(R.string.activity_invite_teams_title);
    }

    @Override
    public void changeTypeFace() {

        textViewTotalInvites.setTypeface(fontTypeImpl.getProximaNovaBold());
        textViewEmptyInvites.setTypeface(fontTypeImpl.getProximaNovaBold());
    }

    @Override
    public void setButtonBackVisibility() {

        imageViewBackToolbar.setVisibility(View.VISIBLE);
    }

    /**
     * @param message
     * @category PRESENTATION_LAYER
     */
    @Override
    public void showError(String message) {
        MessageUtil.showMessage(this, message);
    }

    @Override
    public void showMessageInvitedTeams(String message) {

        MessageUtil.showMessage(this, message);

        // The caller gets the league slug back under RESULT_CODE_INVITE_DATA_LEAGUE.
        Intent data = new Intent().putExtra("LEAGUE_SLUG", slug);
        setResult(RESULT_CODE_INVITE_DATA_LEAGUE, data);

        finish();
    }

    /**
     * @category PRESENTATION_LAYER
     */
    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * @category PRESENTATION_LAYER
     */
    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * @category PRESENTATION_LAYER
     */
    @Override
    public void showEmptyState() {
        // Detaches the adapter and hides the list; the search empty-state layout is hidden here
        // too.
        recyclerView.setAdapter(null);
        recyclerView.setVisibility(View.GONE);
        linearLayoutCompatSearchEmptyState.setVisibility(View.GONE);
    }

    /**
     * @category PRESENTATION_LAYER
     */
    @Override
    public void hideEmptyState() {
        linearLayoutCompatSearchEmptyState.setVisibility(View.GONE);
    }

    @Click(R.id.view_toolbar_back)
    void clickButtonBack() {

        onBackPressed();
    }


    @Click(R.id.activity_invite_textview_total_invites)
    void clickInvitedTeams() {

        // The selection goes out as a raw ArrayList, so the cast needs selectedTeamVOs to actually
        // be an ArrayList.
        ListInvitedTeamsActivity_
                .intent(this)
                .extra("extra_list_teams_vo", (ArrayList) selectedTeamVOs)
                .startForResult(REQUEST_CODE_LIST_INVITED);
    }

    /**
     * @param message
     * @category PRESENTATION_LAYER
     */
    @Override
    public void showErrorSearch(String message) {
        // Shows the search error message inside the empty-state layout.
        textViewEmpty.setText(message);
        linearLayoutCompatSearchEmptyState.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    @Override
    int layoutResId() {
        // The generated subclass sets the layout in onCreate.
        return 0;
    }

    protected void handleErrorAndShouldContinueToDefault(BaseErrorEvent errorEvent) {
        // Do nothing
    }

    @Override
    public void onErrorRetry() {
        // Do nothing
    }

    @Override
    public void onErrorClosed() {
        // Do nothing
    }

    @Override
    public void onClick(View view, int position) {

        boolean isSearchActive = isSearchActive();

        if (position >= 0) {
            if (isSearchActive) {
                if (position < searchTeams.size()) {
                    inviteTeamsPresenter.setTeamInvited(searchTeams.get(position), selectedTeamVOs);
                }
            } else {
                if (position < facebookTeams.size()) {
                    inviteTeamsPresenter.setTeamInvited(facebookTeams.get(position), selectedTeamVOs);
                }
            }
        }
    }

    @Override
    public void showTextViewEmptyInvites() {
        textViewEmptyInvites.setVisibility(View.VISIBLE);
        textViewTotalInvites.setVisibility(View.GONE);
        // Hiding the counter also empties the selection, so later invites and the invited-list
        // screen start from nothing.
        selectedTeamVOs.clear();
    }

    @Override
    public void showTextViewTotalInvites() {
        textViewEmptyInvites.setVisibility(View.GONE);
        textViewTotalInvites.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTextViewTotalInvites(String text, List<TeamVO> teams) {

        // Takes over the presenter's list as the selection, keeping the counter text and the data
        // in step.
        selectedTeamVOs = teams;
        textViewTotalInvites.setText(text);
    }

    @Override
    public void addTextWatcherSearch() {

        // Debounced search. Each keystroke cancels the pending task in onTextChanged, and
        // afterTextChanged schedules a new one 600 ms later. Typing "abc" quickly therefore gives
        // a single search for "abc". The task runs on the Timer's thread and reads the field's
        // current text, not the Editable passed in.
        textWatcherSearch = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (timer != null) {
                    timer.cancel();
                }
            }

            @Override
            public void afterTextChanged(final Editable s) {

                timer = new Timer();
                timer.schedule(new TimerTask() {

                    @Override
                    public void run() {

                        inviteTeamsPresenter.validateFieldAndSearch(editTextSearch.getText().toString());
                    }
                }, 600);
            }
        };
        editTextSearch.addTextChangedListener(textWatcherSearch);
    }

    @Override
    public void clearSearch() {

        // Returns the stored Facebook list and selection to the presenter, which redisplays them
        // when the search is cleared.
        inviteTeamsPresenter.setSavedFacebookTeams(facebookTeams, selectedTeamVOs);
    }

    @Override
    public void showEmptySearchState() {

        linearLayoutCompatSearchEmptyState.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRecyclerView() {

        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showRequiredUpgradeScreen(String message) {

        // Opens the update screen with a slide animation; this screen stays on the stack.
        UpdateRequiredActivity_.intent(this).start().withAnimation(R.anim.anim_screen_slide_in_top, R.anim.anim_screen_slide_out_bottom);
    }
}
