/*
 * Shows a player list with a tactics spinner and sell-all and mount-team buttons, and hands every
 * data operation to a presenter that calls back through the MarketOpenListWithoutTeamView methods
 * implemented here. Setup begins in afterViews, which reads the market status from HomeActivity,
 * attaches and registers the presenter, then asks it for tactics; the presenter's callbacks fill
 * the adapter, spinner and buttons. Header values and screen changes are forwarded to HomeActivity
 * or to the parent MarketOpenFragment, and each forward is skipped when that host is missing.
 * Confirmation dialogs are built with Morpheus, and the tag on their main button picks the action
 * in onClickDialog. Child screens are started for result, and their answers come back through the
 * two @OnActivityResult handlers.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.MessageUtil;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.BoughtPlayersVO;
import br.com.ralratro.cartolafc.model.entities.MarketOpenHeader;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.SectionPlayersVO;
import br.com.ralratro.cartolafc.model.entities.TacticVO;
import br.com.ralratro.cartolafc.model.event.http.BaseErrorEvent;
import br.com.ralratro.cartolafc.presentation.presenter.MarketOpenListWithoutTeamPresenter;
import br.com.ralratro.cartolafc.presentation.presenter.MarketOpenListWithoutTeamPresenterImpl;
import br.com.ralratro.cartolafc.presentation.ui.activity.AthleteDetailsActivity_;
import br.com.ralratro.cartolafc.presentation.ui.activity.HomeActivity;
import br.com.ralratro.cartolafc.presentation.ui.activity.SellPlayerActivity_;
import br.com.ralratro.cartolafc.presentation.ui.activity.UpdateRequiredActivity_;
import br.com.ralratro.cartolafc.presentation.ui.adapter.MarketOpenListAdapter;
import br.com.ralratro.cartolafc.presentation.ui.adapter.TacticsAdapter;
import br.com.ralratro.cartolafc.common.Interstitial;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontType;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontTypeImpl;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomAnimations;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomAnimationsImpl;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomButton;
import br.com.ralratro.cartolafc.presentation.ui.views.MorpheusDialog;
import br.com.ralratro.cartolafc.common.custom.MySwipeRefreshLayout;

import com.brunovieira.morpheus.Anim;
import com.brunovieira.morpheus.Morpheus;
import com.brunovieira.morpheus.Theme;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_market_open_list_without_team)
public class MarketOpenListWithoutTeamFragment extends BaseFragment implements MarketOpenListWithoutTeamView {
    /**
     * Tag values set on the main dialog button; onClickDialog switches on them to decide which
     * action a confirmed dialog runs.
     */
    static final int SELL_ALL = 0;
    static final int MOUNT_TEAM = 1;
    /**
     * Request code for the sell screen started by confirmScheme and for the market screen opened
     * through the parent fragment; results for it arrive in onAthleteBought.
     */
    static final int MARKET_WITHOUT_TEAM = 3;
    static final int CONFIRM_SCHEME = 89;

    /**
     * Read from HomeActivity in afterViews and replaced by setMarketStatus;
     * checkMarketStatusChange compares it with the activity's copy.
     */
    MarketStatusVO marketStatusVO;
    /**
     * Set by showTacticAttentionDialog and read later by confirmScheme, which only starts the sell
     * screen when this list is non-null.
     */
    ArrayList<SectionPlayersVO> sectionPlayersList;
    /**
     * Scheme the spinner currently shows; onItemSelected uses its schemeId to put the spinner back
     * until a change is validated.
     */
    TacticVO tacticCurrentVO;
    /**
     * Scheme the user picked; it is kept after validation so a later result or changeTactics can
     * apply it.
     */
    TacticVO tacticNextVO;
    /**
     * The dialog on screen, if any; resetDialog dismisses it before a new one is built, so at most
     * one of these dialogs is open at a time.
     */
    Morpheus morpheus;
    MorpheusDialog morpheusDialog;

    @InstanceState
    int totalToBeSold;

    @InstanceState
    boolean userSelect;

    @InstanceState
    boolean actionIsDisable;

    @ViewById(R.id.fragment_market_open_list_without_team_progress)
    ProgressBar progressBar;

    @ViewById(R.id.fragment_market_open_list_without_team_swipe_refresh)
    MySwipeRefreshLayout swipeRefreshLayout;

    @ViewById(R.id.view_tactics_and_points_spinner_tactics)
    AppCompatSpinner spinner;

    @ViewById(R.id.view_tactics_and_points_textview_value)
    AppCompatTextView textViewLastPointsValue;

    @ViewById(R.id.fragment_market_open_list_without_team_recycler)
    RecyclerView recyclerView;

    @ViewById(R.id.fragment_market_open_list_without_team_list_content)
    LinearLayoutCompat listContent;

    @ViewById(R.id.view_footer_market_open_button_sell_all)
    CustomButton sellAll;

    @ViewById(R.id.view_footer_market_open_button_mount_team)
    CustomButton mountTeam;

    @Bean(MarketOpenListWithoutTeamPresenterImpl.class)
    MarketOpenListWithoutTeamPresenter marketOpenListWithoutTeamPresenter;

    @Bean
    MarketOpenListAdapter adapter;

    @Bean
    TacticsAdapter tacticsAdapter;

    @Bean(FontTypeImpl.class)
    FontType fontTypeImpl;

    @Bean
    Interstitial interstitial;

    @Bean(CustomAnimationsImpl.class)
    CustomAnimations customAnimations;

    @AfterViews
    void afterViews() {
        marketStatusVO = getHomeActivity().recoverMarketStatus();
        // A null status leaves actions enabled, because the && check fails before the status is
        // read.
        actionIsDisable = marketStatusVO != null && marketStatusVO.getMarketStatus() == 6;
        morpheusDialog = new MorpheusDialog(getActivity());
        // The view is attached and events registered before the first request, so the presenter
        // already has this view when it starts loading tactics.
        marketOpenListWithoutTeamPresenter.attachView(this);
        marketOpenListWithoutTeamPresenter.register();
        marketOpenListWithoutTeamPresenter.getTactics();
    }

    @Override
    public void onDestroyView() {
        // Pairs with register() in afterViews so the presenter stops receiving events once the
        // views are gone.
        marketOpenListWithoutTeamPresenter.unregister();
        super.onDestroyView();
    }

    @Override
    public void setupSpinner() {
        // This fragment is both the selection listener and the touch listener; the touch callback
        // is what marks a selection as the user's.
        spinner.setOnItemSelectedListener(this);
        spinner.setOnTouchListener(this);
        spinner.setEnabled(!actionIsDisable);
        // Half alpha shows the disabled state; enabled spinners are drawn fully opaque.
        spinner.setAlpha(actionIsDisable ? 0.5f : 1.0f);
    }

    @Override
    public void setupRecyclerView() {
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showAllItems(final List<AthleteVO> athleteVOList) {
        // Nothing is done when the views are not bound, so a late callback cannot touch a missing
        // list.
        if (recyclerView != null) {
            adapter.clear();
            adapter.addAll(athleteVOList);
            // The disable flag is applied after the items are added, so every new row picks it up.
            adapter.setActionsDisabled(actionIsDisable);
        }
    }

    @Override
    public void selectSpinner(final int schemeId) {
        // Scheme ids are one-based and spinner positions are zero-based: schemeId 3 selects
        // position 2. Negative ids are ignored.
        if (schemeId >= 0) {
            spinner.setSelection(schemeId - 1);
        }
    }

    @Override
    public void hideListContent() {
        listContent.setVisibility(View.GONE);
    }

    @Override
    public void showListContent() {
        listContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void setupClosedDateMarketStatusHeader(final String closedDate) {
        // Each header setter below goes through HomeActivity and does nothing when the fragment
        // has no activity.
        final HomeActivity homeActivity = getHomeActivity();
        if (homeActivity != null) {
            homeActivity.setupMarketStatusValue(closedDate);
        }
    }

    @Override
    public void setupLabelMarketStatusHeader(final String labelDate) {
        final HomeActivity homeActivity = getHomeActivity();
        if (homeActivity != null) {
            homeActivity.setupMarketStatusTitle(labelDate);
        }
    }

    @Override
    public void setupTeamPriceValue(final double teamPriceValue) {
        final HomeActivity homeActivity = getHomeActivity();
        if (homeActivity != null) {
            homeActivity.setupTeamPriceHeader(teamPriceValue);
        }
    }

    @Override
    public void setupSafeValue(final double safeValue) {
        final HomeActivity homeActivity = getHomeActivity();
        if (homeActivity != null) {
            homeActivity.setupSafeValueHeader(safeValue);
        }
    }

    @Override
    public void setupSwipeRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * The page shows its errors in the error dialog (showErrorScreen); it has no error view.
     */
    @Override
    public void showErrorView() {
    }

    @Override
    public void hideErrorView() {
    }

    @Override
    public void showContentData() {
    }

    @Override
    public void hideContentData() {
    }

    @Override
    public void hideLoadingDialog() {
        // The loading dialog itself is managed by BaseFragment.
        super.hideProgressDialog();
    }

    @Override
    public void showLoadingDialog() {
        super.showProgressDialog();
    }

    @Override
    public void enableSwipeRefreshLayout() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(Boolean.TRUE);
        }
    }

    @Override
    public void hideSwipeRefreshLayout() {
        // Stops the pull-to-refresh indicator once the presenter finishes.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void marketOpenRedirectToMarketClosed() {
        // The parent is looked up by the simple name of the generated MarketOpenFragment_ class,
        // the tag it is expected to be added under; when no fragment has that tag, nothing
        // happens.
        final FragmentActivity activity = getActivity();
        if (activity != null && activity.getSupportFragmentManager() != null) {
            final MarketOpenView marketOpenView = (MarketOpenView) activity.getSupportFragmentManager()
                    .findFragmentByTag(MarketOpenFragment_.class.getSimpleName());
            if (marketOpenView != null) {
                marketOpenView.redirectToMarketClosed();
            }
        }
    }

    @Override
    public void showUnauthorizedException(final String message) {
        final HomeActivity homeActivity = getHomeActivity();
        if (homeActivity != null) {
            homeActivity.showUnauthorizedException(message);
        }
    }

    @Override
    public void showErrorScreen(final String message) {
        showErrorDialog(message);
    }

    @Override
    public void showErrorScreen(@StringRes final int message) {
        // Resolves the string resource and shows it through the same error dialog as the String
        // overload.
        showErrorScreen(getString(message));
    }

    @Override
    public void showDialogSellAll(View view) {
        // Opens the sell-all confirmation; confirming it triggers sellAllPlayer through the
        // SELL_ALL tag in onClickDialog.
        buildDialog(R.string.dialog_feedback_sell_all_textview_title, R.string.dialog_feedback_sell_all_textview_subtitle,
                R.string.dialog_feedback_sell_all_button, R.string.dialog_feedback_sell_all_textview_dismiss,
                R.drawable.ripple_button_orange, R.drawable.ic_modal_sell_team, SELL_ALL);
    }

    @Override
    public void setupTransition(View view, int position) {
        // The clicked view's tag carries the position id as an Integer. A negative adapter
        // position, such as RecyclerView.NO_POSITION (-1), is ignored. The presenter works out the
        // remaining positions from the current list and answers through redirectToMarketActivity.
        if (position >= 0) {
            marketOpenListWithoutTeamPresenter.getRemainingPositions((Integer) view.getTag(),
                    adapter.getList(), position);
        }
    }

    @Override
    public void redirectToMarketActivity(int positionId, int position, ArrayList<Integer> remainingPositions) {
        // The parent fragment is cast to MarketOpenFragment; if it is some other type the cast
        // throws.
        final MarketOpenFragment parentFragment = (MarketOpenFragment) getParentFragment();
        if (parentFragment != null) {
            final String positionName = adapter.get(position).getPositionName();
            // MARKET_WITHOUT_TEAM is passed on, and it is the request code that onAthleteBought
            // handles.
            parentFragment.redirectToMarketScreen(positionId, remainingPositions, positionName, MARKET_WITHOUT_TEAM);
        }
    }

    @Override
    public void sellPlayer(int position) {
        final HomeActivity homeActivity = getHomeActivity();
        if (homeActivity != null) {
            // The safe value is read from HomeActivity, and the presenter combines it with the
            // athlete's price. The header is updated at once, and the sale request then carries
            // that new value along with the list size, the athlete and its position.
            final double safeValue = homeActivity.recoverSafeValue();
            final List<AthleteVO> items = adapter.getList();
            // An empty list makes the sale a no-op; otherwise position must be a valid index into
            // the list.
            if (items.size() > 0) {
                final double safePriceUpdated = marketOpenListWithoutTeamPresenter.recoverSafeValue(safeValue,
                        items.get(position).getPriceNum());
                setupSafeValue(safePriceUpdated);
                marketOpenListWithoutTeamPresenter.sellPlayer(items.size(), items.get(position),
                        position, safePriceUpdated);
            }
        }
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads the market status rather than the list directly.
        marketOpenListWithoutTeamPresenter.getMarketStatus();
    }

    @Override
    public void onDestroy() {
        // The saved team is cleared from disk when the fragment is destroyed, so it is not reused
        // by a later instance.
        marketOpenListWithoutTeamPresenter.clearMyTeamOfDisk();
        super.onDestroy();
    }

    @Override
    public void soldAll() {
        // After a sell-all, the list is rebuilt from the saved team.
        marketOpenListWithoutTeamPresenter.getMySavedTeam();
    }

    @OnActivityResult(MARKET_WITHOUT_TEAM)
    void onAthleteBought(int resultCode, @OnActivityResult.Extra("REMAINING_POSITIONS")
                                         BoughtPlayersVO boughtPlayersVO) {
        // Result 2143 merges the bought players into the current list, 85432 applies the pending
        // tacticNextVO, 85562 reloads the saved team, and 7143 shows the unauthorized message. Any
        // other code is ignored.
        switch (resultCode) {
            case 2143:
                marketOpenListWithoutTeamPresenter.updateMyTeamWithBoughtPlayer(boughtPlayersVO, adapter.getList());
                break;
            case 85432:
                marketOpenListWithoutTeamPresenter.changeTactics(tacticNextVO);
                break;
            case 85562:
                marketOpenListWithoutTeamPresenter.getMySavedTeam();
                break;
            case 7143:
                showUnauthorizedException(getString(R.string.unauthorized));
                break;
        }
    }

    @Override
    public void updateMyTeam(int positionChanged) {
        // The whole list is rebound rather than just the row at positionChanged.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void shouldEnableButtonSellAllPlayers(final boolean statusButtonSellAll) {
        // Sell-all needs both the presenter's approval and an enabled market. Mount-team depends
        // only on the disable flag here, and shouldEnableButtonMountTeam can refine it later.
        sellAll.setEnabled(statusButtonSellAll && !actionIsDisable);
        mountTeam.setEnabled(!actionIsDisable);
    }

    @Override
    public void shouldEnableButtonMountTeam(@MarketOpenHeader.MountTeamMode int statusButtonMountTeam) {
        // Mode 0 enables the button with the mount label, 1 disables it with the same label, and 2
        // disables it with the mounted label. Any other value leaves the button as it was.
        switch (statusButtonMountTeam) {
            case 0:
                mountTeam.setEnabled(true);
                mountTeam.setText(R.string.mount_team);
                break;
            case 1:
                mountTeam.setEnabled(false);
                mountTeam.setText(R.string.mount_team);
                break;
            case 2:
                mountTeam.setEnabled(false);
                mountTeam.setText(R.string.mounted_team);
                break;
        }
    }

    @Override
    @UiThread(delay = 200)
    public void showDialogMountTeam() {
        // @UiThread(delay = 200) posts this to the main thread 200 ms after the call.
        buildDialog(R.string.dialog_feedback_mount_team_textview_title, R.string.dialog_feedback_mount_team_textview_subtitle,
                R.string.dialog_feedback_mount_team_button, R.string.dialog_feedback_mount_team_textview_dismiss,
                R.drawable.ripple_button_green, R.drawable.ic_modal_sell_team, MOUNT_TEAM);
    }

    @Override
    public void showSuccessToastMessage(String message) {
        MessageUtil.showMessage(this, message);
    }

    @Override
    public HomeActivity getHomeActivity() {
        return (HomeActivity) getActivity();
    }

    @Override
    public void showRequiredUpgradeScreen(final String message) {
        // Opens the update-required screen, which slides in from the top while this screen slides
        // out at the bottom.
        UpdateRequiredActivity_.intent(this).start()
                .withAnimation(R.anim.anim_screen_slide_in_top, R.anim.anim_screen_slide_out_bottom);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only touch-initiated selections are handled. The spinner is first set back to the
        // current scheme (position schemeId - 1), and the TacticVO stored under
        // R.id.spinner_id_tactics on the selected view becomes the candidate. Picking the current
        // scheme again ends here.
        if (userSelect) {
            parent.setSelection(tacticCurrentVO.getSchemeId() - 1);
            if (parent.getSelectedView() != null) {
                tacticNextVO = (TacticVO) parent.getSelectedView().getTag(R.id.spinner_id_tactics);
                if (tacticNextVO.getSchemeId() == tacticCurrentVO.getSchemeId()) {
                    return;
                }
                // The presenter checks the candidate against the current list and may answer with
                // showTacticAttentionDialog or changeTactics.
                marketOpenListWithoutTeamPresenter.validateTacticsChange(tacticNextVO, adapter.getList());
            }
            // Cleared so later programmatic selections, such as selectSpinner from updateTactics,
            // are not taken as user choices.
            userSelect = false;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) { }

    @Override
    public void setAllTactics(final List<TacticVO> tacticVOList) {
        // The list is given to the adapter before the adapter is attached to the spinner, so the
        // spinner first binds with data already in place.
        tacticsAdapter.setTacticsList(tacticVOList);
        spinner.setAdapter(tacticsAdapter);
    }

    @Override
    public void setLastPoints(final double points) {
        // Points are formatted with the decimal_value string resource.
        textViewLastPointsValue.setText(getContext().getString(R.string.decimal_value, points));
    }

    @Override
    public void showTacticAttentionDialog(final String description, ArrayList<SectionPlayersVO> sectionPlayersList,
                                          int totalToBeSold) {
        // Uses the title-less buildDialog overload; the subtitle is the sell-player description
        // filled in with the presenter's text, and the button tag is CONFIRM_SCHEME.
        buildDialog(getString(R.string.activity_sell_player_description, description),
                R.string.dialog_feedback_sell_all_button, R.string.dialog_feedback_dismiss,
                R.drawable.ripple_button_orange, R.drawable.ic_team_complete, CONFIRM_SCHEME
        );
        // The section list and sell count are kept until the user confirms, when confirmScheme
        // passes them to the sell screen.
        this.sectionPlayersList = sectionPlayersList;
        this.totalToBeSold = totalToBeSold;
    }

    @Override
    public void setCurrentTacticsVO(TacticVO tacticCurrentVO) {
        this.tacticCurrentVO = tacticCurrentVO;
    }

    @Override
    public void changeTactics() {
        // Applies the pending tacticNextVO to the adapter's parent body list.
        marketOpenListWithoutTeamPresenter.changeTactics(adapter.getParentBodyList(), tacticNextVO);
    }

    @Override
    public void updateTactics(final List<AthleteVO> teamVOList, final TacticVO tacticVO) {
        // The current tactic is updated before selectSpinner, whose selection reaches
        // onItemSelected but is ignored unless userSelect is set.
        tacticCurrentVO = tacticVO;
        adapter.clear();
        adapter.addAll(teamVOList);
        selectSpinner(tacticVO.getSchemeId());
    }

    @Override
    public void showSuccessSchemeChange() {
        MessageUtil.showMessage(this, R.string.toast_scheme_change_message);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Marks the next spinner selection as made by the user
        userSelect = true;
        // Returning false leaves the touch to the spinner, so its dropdown still opens.
        return false;
    }

    @Override
    public void setupIsOpen(boolean isOpen) {
        final HomeActivity homeActivity = getHomeActivity();
        if (homeActivity != null) {
            homeActivity.setupMarketIsOpen(isOpen);
        }
    }

    @Override
    public void onClickDialog(@NonNull Morpheus dialog, @NonNull View view) {
        // Only views carrying a tag run an action; a click on any other registered view just
        // closes the dialog.
        if (view.getTag() != null) {
            switch (((int) view.getTag())) {
                case SELL_ALL:
                    marketOpenListWithoutTeamPresenter.sellAllPlayer();
                    break;
                case MOUNT_TEAM:
                    // The button is disabled before mounting, so a second tap cannot send the team
                    // twice.
                    view.setEnabled(false);
                    marketOpenListWithoutTeamPresenter.mountTeam(adapter.getList());
                    showInterstitial();
                    break;
                case CONFIRM_SCHEME:
                    confirmScheme();
                    break;
            }
        }
        // Closing animates out: the frame springs out and the content fades. closeDialogAnim
        // dismisses the dialog when the spring ends, so it stays on screen until the animation
        // finishes.
        dialog.getBuilder()
                .addViewToAnim(R.id.feedback_dialog_frame_content, Anim.ANIM_SPRING_OUT, closeDialogAnim(dialog))
                .addViewToAnim(R.id.dialog_feedback_content_main, android.R.anim.fade_out)
                .startAnimation();
    }

    /**
     * Shown when an ad is due (the ad's own expiration decides); the team is mounted either way.
     */
    @UiThread(delay = 200)
    void showInterstitial() {
        interstitial.execute();
    }

    @UiThread(delay = 200)
    void confirmScheme() {
        // Does nothing unless showTacticAttentionDialog has stored a list. The sell screen gets
        // the list and the number of players to sell, and its result returns under
        // MARKET_WITHOUT_TEAM; withAnimation(0, 0) turns off the transition.
        if (sectionPlayersList != null) {
            SellPlayerActivity_.intent(this)
                    .extra("SECTION_PLAYERS_LIST", sectionPlayersList)
                    .extra("SELL_PLAYERS_QUANTITY", totalToBeSold)
                    .startForResult(MARKET_WITHOUT_TEAM)
                    .withAnimation(0, 0);
        }
    }

    @Override
    public void setMarketStatus(MarketStatusVO marketStatusVO) {
        this.marketStatusVO = marketStatusVO;
    }

    @Override
    public void getMarketStatusFromChild() {
        // The status reload runs in HomeActivity, which owns the shared header.
        final HomeActivity homeActivity = getHomeActivity();
        if (homeActivity != null) {
            homeActivity.getMarketStatusFromChild();
        }
    }

    @Override
    public void redirectToMarketInUpdate() {
        final HomeActivity homeActivity = getHomeActivity();
        if (homeActivity != null) {
            homeActivity.buildMarketInUpdateFragment();
        }
    }

    @Override
    public void redirectToMarketMaintenanceAndTesting() {
        final HomeActivity homeActivity = getHomeActivity();
        if (homeActivity != null) {
            homeActivity.redirectToUnderMaintenance();
        }
    }

    @Override
    public void redirectToDefault() {
        final HomeActivity homeActivity = getHomeActivity();
        if (homeActivity != null) {
            homeActivity.buildDashboardFragment();
        }
    }

    @Override
    public void setupMarketOpenHeader() {
        final HomeActivity homeActivity = getHomeActivity();
        if (homeActivity != null) {
            homeActivity.setupMarketOpenHeader();
        }
    }

    @Override
    public void setupEndGameHeader() {
        final HomeActivity homeActivity = getHomeActivity();
        if (homeActivity != null) {
            homeActivity.setupEndGameHeader();
        }
    }

    @Override
    public void checkMarketStatusChange() {
        final HomeActivity homeActivity = getHomeActivity();
        if (homeActivity != null) {
            final MarketStatusVO marketStatusVOFromHome = homeActivity.recoverMarketStatus();
            // A change counts only when the activity holds a status and its code differs from this
            // fragment's. For example, if the activity holds 1 and the fragment holds 2, the
            // activity takes the fragment's status and the parent reloads. A null status in the
            // activity counts as no change.
            final boolean marketStatusChanged = marketStatusVOFromHome != null &&
                    marketStatusVOFromHome.getMarketStatus() != marketStatusVO.getMarketStatus();
            if (marketStatusChanged) {
                homeActivity.setupMarketStatus(marketStatusVO);
                refreshParentFragment();
            }
        }
    }

    public void refreshParentFragment() {
        // The parent is found by the tag of the generated MarketOpenFragment_ class, and
        // reloadFragmentWithoutTeam runs only when it exists.
        final MarketOpenFragment_ parentFragment = (MarketOpenFragment_) getActivity().getSupportFragmentManager()
                .findFragmentByTag(MarketOpenFragment_.class.getSimpleName());
        if (parentFragment != null) {
            parentFragment.reloadFragmentWithoutTeam();
        }
    }

    @Override
    protected void handleErrorAndShouldContinueToDefault(BaseErrorEvent errorEvent) {
    }

    @Override
    public void onErrorClosed() {
    }

    @Override
    public void onErrorRetry() {
        // A retry repeats the first request made in afterViews.
        marketOpenListWithoutTeamPresenter.getTactics();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Clicks from the adapter and the footer are told apart by view id.
        switch (view.getId()) {
            case R.id.view_player_info_view:
                // Opens athlete details with the athlete, card type 2020 and its list position;
                // onAthleteDetails handles the result under request code 2211.
                AthleteDetailsActivity_.intent(this)
                    .extra("ATHLETE_DETAILS_OBJECT", adapter.get(position))
                    .extra("ATHLETE_DETAILS_CARD_TYPE", 2020)
                    .extra("ATHLETE_DETAILS_POSITION", position)
                    .startForResult(2211);
                break;
            case R.id.view_footer_market_open_button_mount_team:
                // Same path as confirming the mount-team dialog: disable the button, mount the
                // current list, then show the interstitial.
                view.setEnabled(false);
                marketOpenListWithoutTeamPresenter.mountTeam(adapter.getList());
                showInterstitial();
                break;
            case R.id.view_footer_market_open_button_sell_all:
                // The button plays its scale animation before the confirmation dialog opens.
                customAnimations.start(getActivity(), view, R.anim.anim_scale_in_button);
                showDialogSellAll(view);
                break;
            case R.id.view_add_player_button_add:
                setupTransition(view, position);
                break;
            case R.id.view_athlete_details_complete_info_sell_button:
                sellPlayer(position);
                break;
        }
    }

    @OnActivityResult(2211)
    void onAthleteDetails(int resultCode, @OnActivityResult.Extra("ATHLETE_DETAILS_POSITION") int positionId) {
        switch (resultCode) {
            // Result 1122 sells the athlete at the position returned by the details screen; other
            // codes are ignored.
            case 1122:
                sellPlayer(positionId);
                break;
        }
    }

    /**
     * Dismisses any open dialog, then shows a translucent feedback dialog with title, subtitle,
     * dismiss label, illustration and a styled main button. The tag on that button tells
     * onClickDialog which action to run. Both the content area and the main button route clicks
     * back to onClickDialog, and the dialog enters with a spring and a fade.
     */
    private void buildDialog(int title, int subtitle, int actionButton, int dismissButton, int drawableButton,
                             int illustration, Object tag) {
        resetDialog();
        morpheus = new Morpheus.Builder(this)
                .contentView(R.layout.dialog_feedback)
                .theme(Theme.TRANSLUCENT_THEME)
                .addText(R.id.dialog_feedback_textview_title, title)
                .addText(R.id.dialog_feedback_textview_dismiss, dismissButton)
                .addImage(R.id.dialog_feedback_image_view_logo, illustration)
                .addButton(R.id.dialog_feedback_button_main, drawableButton, actionButton)
                .addTag(R.id.dialog_feedback_button_main, new Morpheus.Tag(tag))
                .addText(R.id.dialog_feedback_textview_subtitle, subtitle)
                .addFontType(R.id.dialog_feedback_textview_title, fontTypeImpl.getOpenSansBold())
                .addFontType(R.id.dialog_feedback_textview_subtitle, fontTypeImpl.getOpenSansRegular())
                .addFontType(R.id.dialog_feedback_textview_dismiss, fontTypeImpl.getProximaNovaBold())
                .addFontType(R.id.dialog_feedback_button_main, fontTypeImpl.getProximaNovaBold())
                .addViewToAnim(R.id.feedback_dialog_frame_content, Anim.ANIM_SPRING_IN)
                .addViewToAnim(R.id.dialog_feedback_content_main, android.R.anim.fade_in)
                .addClickToView(R.id.dialog_feedback_content_main, this)
                .addClickToView(R.id.dialog_feedback_button_main, this)
                .show();
    }

    /**
     * Same dialog as the resource overload, except that no title text is set and the subtitle is
     * an already formatted String; the title font is still applied to the layout's title view.
     */
    private void buildDialog(String subtitle, int actionButton, int dismissButton, int drawableButton,
                             int illustration, Object tag) {
        resetDialog();
        morpheus = new Morpheus.Builder(this)
                .contentView(R.layout.dialog_feedback)
                .theme(Theme.TRANSLUCENT_THEME)
                .addText(R.id.dialog_feedback_textview_dismiss, dismissButton)
                .addImage(R.id.dialog_feedback_image_view_logo, illustration)
                .addButton(R.id.dialog_feedback_button_main, drawableButton, actionButton)
                .addTag(R.id.dialog_feedback_button_main, new Morpheus.Tag(tag))
                .addText(R.id.dialog_feedback_textview_subtitle, subtitle)
                .addFontType(R.id.dialog_feedback_textview_title, fontTypeImpl.getOpenSansBold())
                .addFontType(R.id.dialog_feedback_textview_subtitle, fontTypeImpl.getOpenSansRegular())
                .addFontType(R.id.dialog_feedback_textview_dismiss, fontTypeImpl.getProximaNovaBold())
                .addFontType(R.id.dialog_feedback_button_main, fontTypeImpl.getProximaNovaBold())
                .addViewToAnim(R.id.feedback_dialog_frame_content, Anim.ANIM_SPRING_IN)
                .addViewToAnim(R.id.dialog_feedback_content_main, android.R.anim.fade_in)
                .addClickToView(R.id.dialog_feedback_content_main, this)
                .addClickToView(R.id.dialog_feedback_button_main, this)
                .show();
    }

    /**
     * Dismisses and drops the current dialog; with no dialog open it does nothing.
     */
    private void resetDialog() {
        if (morpheus != null) {
            morpheus.dismiss();
            morpheus = null;
        }
    }

    /**
     * Listener for the closing spring animation; it dismisses the dialog once the animation ends,
     * not when it starts.
     */
    private Animation.AnimationListener closeDialogAnim(final Morpheus dialog) {
        return new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dialog.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };
    }
}
