/*
 * Shows a list of TeamVO items passed in by the caller on a screen that the presenter drives.
 * afterViews attaches this view with the edit-mode flag, registers the presenter and hands it the
 * incoming teams. The presenter then calls back through the ListInvitedTeamsView methods to set up
 * the toolbar, adapter, empty state and dialogs. Item taps, the exclude menu item, the back and
 * close buttons and dialog clicks are all forwarded to the presenter together with the adapter's
 * current item list. The screen ends by setting a result and finishing, carrying either the
 * adapter's list or a league slug, and it unregisters the presenter in onDestroy.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.MessageUtil;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.event.http.BaseErrorEvent;
import br.com.ralratro.cartolafc.presentation.presenter.ListInvitedTeamsPresenter;
import br.com.ralratro.cartolafc.presentation.presenter.ListInvitedTeamsPresenterImpl;
import br.com.ralratro.cartolafc.presentation.ui.adapter.InvitationTeamsAdapter;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontType;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontTypeImpl;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomButton;
import br.com.ralratro.cartolafc.presentation.ui.views.MorpheusDialog;

import com.brunovieira.morpheus.Anim;
import com.brunovieira.morpheus.Morpheus;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.OptionsMenuItem;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_list_invited_teams)
@OptionsMenu(R.menu.menu_list_teams)
public class ListInvitedTeamsActivity extends BaseActivity implements ListInvitedTeamsView {

    /**
     * Passed to showExcludeTeamsDialog as the dialog's code in showDialogExcludeTeams.
     */
    public static final int EXCLUDE_TEAMS = 3421;
    /**
     * Result code set by the invite-teams button, so the caller can tell this exit apart from the
     * RESULT_OK exits that carry data.
     */
    public static final int INVITE_TEAMS = 4231;

    /**
     * Read from the intent extra and, when the activity is recreated, overwritten by the
     * saved-state value. It chooses toolbar versus modal header and the analytics subsection in
     * onBackPressed. It is also passed to attachView, shouldEnableEditMode, finishEditMode and
     * changeStatus.
     */
    @Extra("SETTINGS_EDIT_MODE")
    @InstanceState
    boolean editMode;

    /**
     * Uses the same key that redirectToInvitesFriends writes its result under, so the list can
     * travel in and back out. It stays null when the extra is absent and is not put in saved
     * state.
     */
    @Extra("extra_list_teams_vo")
    ArrayList<TeamVO> selectedTeamVOs;

    @Bean(ListInvitedTeamsPresenterImpl.class)
    ListInvitedTeamsPresenter listInvitedTeamsPresenter;

    /**
     * The single adapter used for both setup and updates; every method that needs the current list
     * reads getItems() from this instance.
     */
    @Bean
    InvitationTeamsAdapter invitationTeamsAdapter;

    @ViewById(R.id.activity_list_invited_modal_header)
    View viewModalHeader;

    @ViewById(R.id.activity_list_invited_teams_toolbar)
    View viewToolbar;

    @ViewById(R.id.view_modal_header_textview_title)
    AppCompatTextView appCompatTextViewModalTitle;

    @ViewById(R.id.activity_list_invited_teams_textview_subtitle)
    AppCompatTextView appCompatTextViewSubTitle;

    @ViewById(R.id.view_toolbar_title)
    AppCompatTextView appCompatTextViewTitle;

    @ViewById(R.id.view_toolbar_image_view_back)
    AppCompatImageView appCompatImageViewBack;

    @ViewById(R.id.activity_list_invited_content_empty_state)
    View viewEmptyState;

    @ViewById(R.id.activity_list_invited_teams_recyclerview)
    RecyclerView recyclerView;

    @ViewById(R.id.activity_list_invited_teams_button_invite_teams)
    CustomButton customButtonInviteTeams;

    @ViewById(R.id.view_modal_header_imageview_close)
    AppCompatImageView appCompatImageViewClose;

    @Bean(FontTypeImpl.class)
    FontType fontTypeImpl;

    @OptionsMenuItem(R.id.menu_list_invite_menu_item_exclude)
    MenuItem menuExclude;

    @ViewById(R.id.view_toolbar_back)
    Toolbar toolbar;

    /**
     * Created in afterViews, so none of the dialog methods may run before the views are bound.
     */
    MorpheusDialog morpheusDialog;

    /**
     * Runs after the extras and saved state have been injected and the views bound. attachView
     * comes first so that the presenter already holds this view when register and
     * shouldEnableEditMode run.
     */
    @AfterViews
    void afterViews() {
        morpheusDialog = new MorpheusDialog(this);
        listInvitedTeamsPresenter.attachView(this, editMode);
        listInvitedTeamsPresenter.register();
        listInvitedTeamsPresenter.shouldEnableEditMode(editMode, selectedTeamVOs);
    }

    @Override
    protected void onDestroy() {
        // Balances the register call in afterViews, and runs before the superclass teardown.
        listInvitedTeamsPresenter.unregister();
        super.onDestroy();
    }

    @Override
    public void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The built-in title is hidden because the custom title TextView in the toolbar shows
            // the text instead.
            this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public void insertAllItems(InvitationTeamsAdapter invitationTeamsAdapter) {
        this.recyclerView.setAdapter(invitationTeamsAdapter);
    }

    @Override
    public void showRecyclerView() {
        this.recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showToolbar(boolean enableEditMode) {
        // Edit mode shows the toolbar with its edit title and back arrow; otherwise only the modal
        // header is made visible, and its title is left to changeTitleModal.
        if (enableEditMode) {
            appCompatTextViewTitle.setText(R.string.activity_list_invited_teams_title_mode_edit_on);
            viewToolbar.setVisibility(View.VISIBLE);
            appCompatImageViewBack.setVisibility(View.VISIBLE);
        } else {
            viewModalHeader.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
    }

    @Override
    public void changeTitleModal() {
        appCompatTextViewModalTitle.setText(R.string.activity_list_invited_teams_title_mode_edit_off);
    }

    @Override
    public void showToast(String message) {
        MessageUtil.showMessage(this, message);
    }

    @Override
    public void showMenuItemClose() {
        appCompatImageViewClose.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMenuItemExclude() {
        // menuExclude is only assigned in onCreateOptionsMenu, so a call made before the menu
        // exists has no effect.
        if (menuExclude != null)
            menuExclude.setVisible(true);
    }

    @Override
    public void updateAllItems(List<TeamVO> teamVOs) {
        // Replaces the items and redraws the whole list; the change shows only if this same
        // adapter is the one set on the RecyclerView.
        invitationTeamsAdapter.setItems(teamVOs);
        invitationTeamsAdapter.notifyDataSetChanged();
    }

    @Override
    public InvitationTeamsAdapter buildTeamsAdapter(List<TeamVO> teamVOs) {
        invitationTeamsAdapter.setItems(teamVOs);
        // Registers this activity for item taps, which arrive in onClick(View, int). The shared
        // instance is returned, not a new adapter.
        invitationTeamsAdapter.setClickListener(this);

        return invitationTeamsAdapter;
    }

    @Override
    public void changeTypeFace() {
        customButtonInviteTeams.setTypeface(fontTypeImpl.getProximaNovaBold());
        appCompatTextViewTitle.setTypeface(fontTypeImpl.getProximaNovaBold());
        appCompatTextViewSubTitle.setTypeface(fontTypeImpl.getOpenSansRegular());
    }

    @Override
    public void hideEmptyState() {
        viewEmptyState.setVisibility(View.GONE);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showEmptyState() {
        viewEmptyState.setVisibility(View.VISIBLE);
    }

    @Click(R.id.activity_list_invited_teams_button_invite_teams)
    void redirectToInviteTeams() {
        // Sets no data Intent, only the INVITE_TEAMS code.
        setResult(INVITE_TEAMS);
        finish();
        overridePendingTransition(R.anim.anim_slide_out_top_sort_filter, R.anim.anim_slide_out_bottom_sort_filter);
    }

    @Override
    public void showDialogExcludeTeams() {
        int confirmRes = R.string.dialog_feedback_exclude_teams_textview_subtitle;

        // Counts every item in the adapter, not a selection. A count of 1 picks the singular
        // subtitle and button text, while 0 or 2 or more (for example 3) keep the plural strings.
        int sizeItems = invitationTeamsAdapter.getItems().size();
        if (sizeItems == 1) {
            confirmRes = R.string.dialog_feedback_exclude_team_textview_subtitle;
        }

        int confirmButtonRes = R.string.dialog_feedback_exclude_teams_button;
        if (sizeItems == 1) {
            confirmButtonRes = R.string.dialog_feedback_exclude_team_button;
        }

        // Passing this activity as the listener routes the dialog's clicks to onClickDialog.
        morpheusDialog.showExcludeTeamsDialog(getString(confirmRes), getString(confirmButtonRes), EXCLUDE_TEAMS, this);
    }

    @OptionsItem(R.id.menu_list_invite_menu_item_exclude)
    void clickMenuItemExclude() {
        // The presenter decides from the current items what follows, for example whether
        // showDialogExcludeTeams is called.
        listInvitedTeamsPresenter.validateExcludeTeams(invitationTeamsAdapter.getItems());
    }

    @Click(R.id.view_toolbar_image_view_back)
    void clickButtonBack() {
        // The back arrow and the close icon both go through onBackPressed, so the analytics event
        // and finishEditMode run on either exit.
        onBackPressed();
    }

    @Click(R.id.view_modal_header_imageview_close)
    void clickButtonClose() {
        onBackPressed();
    }

    /**
     * Does not call super, so the screen closes only when the presenter calls one of the redirect
     * methods.
     */
    @Override
    public void onBackPressed() {
        final String headerSubsection = "fechar lista auxiliar";
        final String section = "gerenciar liga";
        final String subSection = "convidar a galera";
        final String subSubSection = "gerenciar participantes";

        // With editMode false the subsection sent is "convidar a galera", and with true it is
        // "gerenciar participantes"; the section and header labels do not change.
        listInvitedTeamsPresenter.sendEventEditTeams(section, !editMode ? subSection : subSubSection, headerSubsection);
        listInvitedTeamsPresenter.finishEditMode(editMode, invitationTeamsAdapter.getItems());
    }

    @Override
    public void redirectToInvitesFriends(List<TeamVO> teamVOs) {
        // The list must be an ArrayList at runtime because of this cast; it is written under the
        // same key the caller used to pass teams in.
        setResult(RESULT_OK, new Intent().putExtra("extra_list_teams_vo", (ArrayList<TeamVO>) teamVOs));
        finish();
        // Plays the two slide animations in the reverse order from the other exits.
        overridePendingTransition(R.anim.anim_slide_out_bottom_sort_filter, R.anim.anim_slide_out_top_sort_filter);
    }

    @Override
    public void redirectToSettings() {
        // Finishes without calling setResult itself.
        finish();
        overridePendingTransition(R.anim.anim_slide_out_top_sort_filter, R.anim.anim_slide_out_bottom_sort_filter);
    }

    @Override
    public void showDialogExcludingTeamsLeague() {
        morpheusDialog.showLoadingDialog(R.string.activity_invite_teams_dialog_excluding_teams_message);
    }

    @Override
    public void hideDialog() {
        morpheusDialog.closeDialog();
    }

    @Override
    public void redirectToLeagueDetails(String privateSlug) {
        // The slug goes back to the caller under "LEAGUE_SLUG", paired with RESULT_OK.
        setResult(RESULT_OK, new Intent().putExtra("LEAGUE_SLUG", privateSlug));
        finish();
        overridePendingTransition(R.anim.anim_slide_out_top_sort_filter, R.anim.anim_slide_out_bottom_sort_filter);
    }

    @Override
    public void showUnauthorizedException(String message) {
        // This activity is the listener, so the dialog's main button lands in onClickDialog.
        morpheusDialog.showUnauthorizedDialog(message, this);
    }

    @Override
    public void onClick(View v, int position) {
        // Hands the presenter the whole item list with the tapped position, so the position
        // indexes getItems().
        listInvitedTeamsPresenter.changeStatus(editMode, invitationTeamsAdapter.getItems(), position);
    }

    @Override
    int layoutResId() {
        // The generated subclass sets the layout in onCreate.
        return 0;
    }

    protected void handleErrorAndShouldContinueToDefault(BaseErrorEvent baseErrorEvent) {

    }

    @Override
    public void onErrorClosed() {

    }


    @Override
    public void onErrorRetry() {

    }

    @Override
    public void onClickDialog(@NonNull Morpheus morpheus, @NonNull View view) {
        // Dispatches on the id of the view clicked inside a Morpheus dialog; ids not listed here
        // fall through the switch without any action.
        switch (view.getId()) {
            case R.id.view_unauthorized_dialog_main_button:
                morpheus.dismiss();
                // Finishes with result code 7143 right after dismissing, without the closing
                // animation the other branches get.
                setResult(7143);
                finish();
                break;

            case R.id.custom_dialog_button_action:
                listInvitedTeamsPresenter.excludeTeams(invitationTeamsAdapter.getItems());
                break;

            case R.id.custom_dialog_content_root:
                listInvitedTeamsPresenter.cancelExcludeTeams();
                break;
        }

        // Every id other than the unauthorized button gets the closing animation, including ids
        // that the switch ignored.
        if (view.getId() != R.id.view_unauthorized_dialog_main_button) {
            // The exclude dialog is MorpheusDialog's cancelable one: its card and root animate out.
            morpheus.getBuilder().addViewToAnim(R.id.custom_dialog_content_data, Anim.ANIM_SPRING_OUT, closeDialogAnim(morpheus))
                    .addViewToAnim(R.id.custom_dialog_content_root, android.R.anim.fade_out)
                    .startAnimation();
        }
    }

    /**
     * Dismisses the dialog only when the card's spring-out animation ends; the root's fade-out has
     * no listener of its own.
     */
    private Animation.AnimationListener closeDialogAnim(final Morpheus morpheus) {
        return new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                morpheus.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };
    }
}
