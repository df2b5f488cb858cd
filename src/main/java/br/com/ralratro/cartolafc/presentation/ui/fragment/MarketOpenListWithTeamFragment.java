/*
 * Shows the user's saved team while the market is open: a tactics spinner, the athlete list with
 * add, sell and details actions, a last-points value and footer buttons to sell all or mount the
 * team. Work is delegated to MarketOpenListWithTeamPresenter, which calls back the view methods
 * here to fill the list, set up the spinner and buttons, and push header values (price, safe
 * value, status labels) to the hosting HomeActivity, null-checked in most methods. afterViews
 * attaches and registers the presenter and loads the saved team; onDestroyView unregisters it.
 * Feedback dialogs carry int tags that onClickDialog routes to presenter actions, and several
 * activity-result handlers feed returned result codes back into the presenter. Spinner changes are
 * only acted on after a touch, using tacticCurrentVO and tacticNextVO kept between calls.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import androidx.fragment.app.Fragment;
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
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.SectionPlayersVO;
import br.com.ralratro.cartolafc.model.entities.TacticVO;
import br.com.ralratro.cartolafc.model.event.http.BaseErrorEvent;
import br.com.ralratro.cartolafc.presentation.presenter.MarketOpenListWithTeamPresenter;
import br.com.ralratro.cartolafc.presentation.presenter.MarketOpenListWithTeamPresenterImpl;
import br.com.ralratro.cartolafc.presentation.ui.activity.AthleteDetailsActivity_;
import br.com.ralratro.cartolafc.presentation.ui.activity.HomeActivity;
import br.com.ralratro.cartolafc.presentation.ui.activity.SellPlayerActivity_;
import br.com.ralratro.cartolafc.presentation.ui.activity.UpdateRequiredActivity_;
import br.com.ralratro.cartolafc.presentation.ui.adapter.MarketOpenListAdapter;
import br.com.ralratro.cartolafc.presentation.ui.adapter.TacticsAdapter;
import br.com.ralratro.cartolafc.common.Interstitial;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontType;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontTypeImpl;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomButton;
import br.com.ralratro.cartolafc.presentation.ui.views.MorpheusDialog;
import br.com.ralratro.cartolafc.common.custom.MySwipeRefreshLayout;

import com.brunovieira.morpheus.Anim;
import com.brunovieira.morpheus.Morpheus;
import com.brunovieira.morpheus.Theme;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_market_open_list_with_team)
public class MarketOpenListWithTeamFragment extends BaseFragment implements MarketOpenListWithTeamView {

    /**
     * Tags for the feedback dialogs, matched in onClickDialog after casting the clicked view's tag
     * to int, so they must stay distinct from each other.
     */
    static final int MOUNT_TEAM = 1;
    static final int SELL_ALL = 0;
    /**
     * MARKET_WITH_TEAM serves as the mode passed to the parent's redirectToMarketScreen, as the
     * request code for SellPlayerActivity_ in confirmScheme and as the request code handled by
     * onAthleteBought; changing it affects all three.
     */
    static final int MARKET_WITH_TEAM = 2;
    static final int CONFIRM_SCHEME = 88;

    @ViewById(R.id.fragment_market_open_list_with_team_recycler)
    RecyclerView recyclerView;
    @ViewById(R.id.fragment_market_open_list_with_team_list_content)
    LinearLayoutCompat listContent;
    @ViewById(R.id.fragment_market_open_list_with_team_swipe_refresh)
    MySwipeRefreshLayout swipeRefreshLayout;
    @ViewById(R.id.view_footer_market_open_button_sell_all)
    CustomButton sellAll;
    @ViewById(R.id.view_footer_market_open_button_mount_team)
    CustomButton mountTeam;
    @ViewById(R.id.fragment_market_open_list_progress)
    ProgressBar progressBar;
    @ViewById(R.id.view_tactics_and_points_spinner_tactics)
    AppCompatSpinner spinner;
    @ViewById(R.id.view_tactics_and_points_textview_value)
    AppCompatTextView textViewLastPointsValue;
    @Bean
    TacticsAdapter tacticsAdapter;
    @Bean
    MarketOpenListAdapter adapter;
    @Bean
    Interstitial interstitial;

    /**
     * Read from the fragment argument and kept across recreation; it is passed to every
     * getMySavedTeam call: from afterViews, soldAll and result 85562.
     */
    @FragmentArg("SHOW_POST_ROUND_MODAL")
    @InstanceState
    boolean canShowModal;

    @Bean(value = MarketOpenListWithTeamPresenterImpl.class)
    MarketOpenListWithTeamPresenter marketOpenListWithTeamPresenter;

    @Bean(value = FontTypeImpl.class)
    FontType fontTypeImpl;

    /**
     * morpheusDialog is created in afterViews and shows the complete-team dialog. morpheus holds
     * the single feedback dialog built by either buildDialog overload and is dismissed before a
     * new one is built.
     */
    MorpheusDialog morpheusDialog;
    Morpheus morpheus;

    /**
     * tacticNextVO is chosen in onItemSelected and later consumed by changeTactics and by result
     * 85432. tacticCurrentVO comes from the presenter through setCurrentTacticsVO or
     * updateTactics, and onItemSelected dereferences it, so the presenter must set it before the
     * user touches the spinner.
     */
    TacticVO tacticNextVO;
    TacticVO tacticCurrentVO;
    /**
     * Taken from HomeActivity in afterViews and replaced through setMarketStatus; setupAllItems
     * and checkMarketStatusChange read it.
     */
    MarketStatusVO marketStatusVO;
    /**
     * sectionPlayersList is not saved in instance state, unlike totalToBeSold, so after recreation
     * it is null until showTacticAttentionDialog runs again, and confirmScheme then starts
     * nothing.
     */
    ArrayList<SectionPlayersVO> sectionPlayersList;

    /**
     * Set by onTouch and cleared after a handled selection, so onItemSelected can tell a user's
     * pick from programmatic setSelection calls such as selectSpinner.
     */
    @InstanceState
    boolean userSelect;
    /**
     * Only written by changeStatusSwipeRefresh; onErrorRetry uses it to pick which request to
     * retry.
     */
    @InstanceState
    boolean swipeRefreshIsActive;
    @InstanceState
    boolean actionIsDisable;
    @InstanceState
    int totalToBeSold;

    @AfterViews
    void afterViews() {
        marketStatusVO = getHomeActivity().recoverMarketStatus();
        // Actions are disabled only when the activity's status code equals 6; a null status leaves
        // them enabled. setupSpinner and shouldEnableButtonSellAllPlayers read this flag.
        actionIsDisable = marketStatusVO != null && marketStatusVO.getMarketStatus() == 6;
        morpheusDialog = new MorpheusDialog(getActivity());
        // The view is attached and the presenter registered before getMySavedTeam, so its
        // callbacks have a view to reach when the load finishes.
        marketOpenListWithTeamPresenter.attachView(this);
        marketOpenListWithTeamPresenter.register();
        marketOpenListWithTeamPresenter.getMySavedTeam(canShowModal);
    }

    @Override
    public void onDestroyView() {
        // Unregistered before super so the presenter stops delivering callbacks before the views
        // are torn down.
        marketOpenListWithTeamPresenter.unregister();
        super.onDestroyView();
    }

    @Override
    public void setupSpinner() {
        // The same fragment listens for selection and touch; onTouch sets userSelect, which
        // onItemSelected needs before it reacts.
        spinner.setOnItemSelectedListener(this);
        spinner.setOnTouchListener(this);
        spinner.setEnabled(!actionIsDisable);
        // When disabled, the spinner is dimmed to half alpha as well as made non-interactive.
        spinner.setAlpha(actionIsDisable ? 0.5F : 1F);
    }

    @Override
    public void setupAllItems(List<AthleteVO> athleteVOList) {
        // Recomputed from the current marketStatusVO rather than from actionIsDisable, so a status
        // set later through setMarketStatus is used for the rows.
        adapter.setActionsDisabled(marketStatusVO != null && marketStatusVO.getMarketStatus() == 6);
        // The list is cleared even when athleteVOList is empty, unlike updateAthletes, which keeps
        // the old items on an empty list.
        adapter.clear();
        adapter.addAll(athleteVOList);
    }

    @Override
    public void setupRecyclerView() {
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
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
    public void setupIsOpen(boolean isOpen) {
        HomeActivity homeActivity = getHomeActivity();
        if (homeActivity != null) {
            homeActivity.setupMarketIsOpen(isOpen);
        }
    }

    @Override
    public void updateMyTeam(final int positionChanged) {
        // positionChanged is not used; every row is rebound.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void soldAll() {
        // After selling all, the whole saved team is reloaded rather than cleared locally.
        marketOpenListWithTeamPresenter.getMySavedTeam(canShowModal);
    }

    @Override
    public void shouldEnableButtonSellAllPlayers(boolean statusButtonSellAll) {
        // Sell-all needs both the presenter's flag and enabled actions; mount-team follows only
        // actionIsDisable here and may be changed again by shouldEnableButtonMountTeam.
        sellAll.setEnabled(statusButtonSellAll && !actionIsDisable);
        mountTeam.setEnabled(!actionIsDisable);
    }

    @Override
    public void shouldEnableButtonMountTeam(@MarketOpenHeader.MountTeamMode int statusButtonMountTeam) {
        // Mode 0 enables the button, 1 disables it with the mount label, 2 disables it with the
        // mounted label; any other value leaves the button as it was. This switch does not consult
        // actionIsDisable.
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
            default:
                break;
        }
    }

    @Override
    public void setupClosedDateHeader(String closedDate) {
        HomeActivity homeActivity = getHomeActivity();
        if (homeActivity != null) {
            homeActivity.setupMarketStatusValue(closedDate);
        }
    }

    @Override
    public void setupLabelMarketStatusHeader(String labelHeader) {
        HomeActivity homeActivity = getHomeActivity();
        if (homeActivity != null) {
            homeActivity.setupMarketStatusTitle(labelHeader);
        }
    }

    @Override
    public void setupTeamPriceHeader(double teamPrice) {
        HomeActivity homeActivity = getHomeActivity();
        if (homeActivity != null) {
            homeActivity.setupTeamPriceHeader(teamPrice);
        }
    }

    @Override
    public void setupSafeValue(double safeValue) {
        HomeActivity homeActivity = getHomeActivity();
        if (homeActivity != null) {
            homeActivity.setupSafeValueHeader(safeValue);
        }
    }

    @Override
    public void setupSwipeRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Finds MarketOpenFragment_ in the activity's fragment manager by its simple class name as
     * tag, the same lookup refreshParentFragment uses.
     */
    @Override
    public void marketOpenRedirectToMarketClosed() {
        ((MarketOpenView) getActivity().getSupportFragmentManager()
                .findFragmentByTag(MarketOpenFragment_.class.getSimpleName())).redirectToMarketClosed();
    }

    @Override
    public void hideProgress() {
        // Null-checked because the presenter can call this after the views are gone.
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
        super.hideProgressDialog();
    }

    @Override
    public void showLoadingDialog() {
        super.showProgressDialog();
    }

    @Override
    public void enableSwipeRefreshLayout() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(true);
        }
    }

    @Override
    public void hideSwipeRefreshLayout() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showUnauthorizedException(String message) {
        HomeActivity homeActivity = getHomeActivity();
        if (homeActivity != null) {
            homeActivity.showUnauthorizedException(message);
        }
    }

    @Override
    public void sellPlayer(int position) {
        HomeActivity homeActivity = getHomeActivity();
        if (homeActivity != null) {
            // The activity's current safe value and the sold athlete's price go to the presenter,
            // which returns the updated safe value; the header is updated before the sale is
            // requested, and the same value is passed on to sellPlayer.
            double safeValue = homeActivity.recoverSafeValue();
            List<AthleteVO> items = adapter.getList();
            double safePriceUpdated = marketOpenListWithTeamPresenter.recoverSafeValue(safeValue,
                    items.get(position).getPriceNum());
            setupSafeValue(safePriceUpdated);
            // The list size is sent along with the athlete and its adapter position.
            marketOpenListWithTeamPresenter.sellPlayer(items.size(), items.get(position), position, safePriceUpdated);
        }
    }

    /**
     * Both dialogs open on the UI thread 200 ms after the call.
     */
    @UiThread(delay = 200L)
    @Override
    public void showDialogMountTeam() {
        morpheusDialog.showCompleteTeamDialog(MOUNT_TEAM, this);
    }

    @UiThread(delay = 200L)
    @Override
    public void showDialogSellAll(View view) {
        buildDialog(R.string.dialog_feedback_sell_all_textview_title,
                R.string.dialog_feedback_sell_all_textview_subtitle,
                R.string.dialog_feedback_sell_all_button,
                R.string.dialog_feedback_sell_all_textview_dismiss,
                R.drawable.ripple_button_orange,
                R.drawable.ic_modal_sell_team, SELL_ALL);
    }

    /**
     * Runs on a background thread 150 ms after the add-button click; a negative position skips the
     * lookup, as RecyclerView positions are -1 when no position is found.
     */
    @Background(delay = 150)
    @Override
    public void setupTransition(final View view, final int position, final Fragment fragment) {
        if (position >= 0) {
            // The clicked view's tag is cast to Integer and used as the position id, so the add
            // button must carry an Integer tag.
            marketOpenListWithTeamPresenter.getRemainingPositions((Integer) view.getTag(), adapter.getList(), position);
        }
    }

    @Override
    public void redirectToMarketActivity(int positionId, int position, ArrayList<Integer> remainingPositions) {
        // Uses getParentFragment, and does nothing when this fragment has no parent.
        MarketOpenFragment parentFragment = (MarketOpenFragment) getParentFragment();
        if (parentFragment != null) {
            // The position name comes from the adapter item at the given position and is passed on
            // with the remaining positions and the MARKET_WITH_TEAM mode.
            String positionName = adapter.get(position).getPositionName();
            parentFragment.redirectToMarketScreen(positionId, remainingPositions, positionName, MARKET_WITH_TEAM);
        }
    }

    @Override
    public void showErrorScreen(String message) {
        showErrorDialog(message);
    }

    @Override
    public void showErrorScreen(@StringRes int message) {
        // Resolves the string resource and reuses the String overload, so both end in the error
        // dialog.
        showErrorScreen(getString(message));
    }

    @Override
    public void selectSpinner(int schemeId) {
        // Spinner positions are scheme ids minus one: scheme id 3 selects position 2, so tactics
        // must be listed in scheme-id order starting at 1.
        spinner.setSelection(schemeId - 1);
    }

    @Override
    public void onRefresh() {
        // A pull to refresh reloads the market status, not the saved team directly.
        marketOpenListWithTeamPresenter.getMarketStatus();
    }

    @Override
    public void showMessageToast(String message) {
        // Null or empty messages are ignored.
        if (message != null && !message.isEmpty()) {
            MessageUtil.showMessage(this, message);
        }
    }

    @OnActivityResult(1111)
    void onActivityResult(int resultCode) {
        // Only result code 1111 restores the list: the progress bar is hidden and the list content
        // shown; other codes are ignored.
        switch (resultCode) {
            case 1111:
                hideProgress();
                showListContent();
                break;
            default:
                break;
        }
    }

    @Override
    public void updateAthletes(List<AthleteVO> items) {
        // An empty list leaves the current items in place.
        if (items.size() > 0) {
            adapter.clear();
            adapter.addAll(items);
        }
    }

    @Override
    public HomeActivity getHomeActivity() {
        return (HomeActivity) getActivity();
    }

    @Override
    public void changeStatusSwipeRefresh(boolean status) {
        // Only stores the flag; onErrorRetry reads it.
        swipeRefreshIsActive = status;
    }

    @Override
    public void showRequiredUpgradeScreen(String message) {
        // The message argument is not used; only the screen with its slide animation is started.
        UpdateRequiredActivity_.intent(this).start()
                .withAnimation(R.anim.anim_screen_slide_in_top, R.anim.anim_screen_slide_out_bottom);
    }

    @Click(R.id.view_footer_market_open_button_sell_all)
    void clickToSellAllAthletes(View view) {
        showDialogSellAll(view);
    }

    @Click(R.id.view_footer_market_open_button_mount_team)
    void clickToMountTeam(View view) {
        // The button is disabled at once so repeated taps don't send more mount requests; it is
        // enabled again through shouldEnableButtonMountTeam or shouldEnableButtonSellAllPlayers.
        view.setEnabled(false);
        marketOpenListWithTeamPresenter.mountTeam(adapter.getList());
        // showInterstitial is delayed on the UI thread, so the mount request is sent first.
        showInterstitial();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The clicked child view's id picks the action: add starts the background transition, sell
        // sells at that position, and the info view opens the details screen.
        switch (view.getId()) {
            case R.id.view_add_player_button_add:
                setupTransition(view, position, this);
                break;
            case R.id.view_athlete_details_complete_info_sell_button:
                sellPlayer(position);
                break;
            case R.id.view_player_info_view: {
                // The position is sent as an extra so onAthleteDetails gets it back and can sell
                // that row.
                AthleteDetailsActivity_.intent(this)
                        .extra("ATHLETE_DETAILS_OBJECT", adapter.get(position))
                        .extra("ATHLETE_DETAILS_CARD_TYPE", 2020)
                        .extra("ATHLETE_DETAILS_POSITION", position)
                        .startForResult(2211);
                break;
            }
            default:
                break;
        }
    }

    @OnActivityResult(2211)
    void onAthleteDetails(int resultCode, @OnActivityResult.Extra("ATHLETE_DETAILS_POSITION") int positionId) {
        // Result 1122 sells the athlete at the position returned by the details screen; other
        // results are ignored.
        switch (resultCode) {
            case 1122:
                sellPlayer(positionId);
                break;
            default:
                break;
        }
    }

    @OnActivityResult(MARKET_WITH_TEAM)
    void onAthleteBought(int resultCode,
                         @OnActivityResult.Extra("REMAINING_POSITIONS") BoughtPlayersVO boughtPlayersVO,
                         @OnActivityResult.Extra("MOUNT_TEAM_BUTTON") int mountTeamStatus) {
        // Result 2143 merges the bought players into the current list through the presenter, 7143
        // shows the unauthorized message, 85432 applies the pending tacticNextVO and sets the
        // mount button to the returned mode, and 85562 reloads the saved team.
        switch (resultCode) {
            case 2143:
                marketOpenListWithTeamPresenter.updateMyTeamWithBoughtPlayer(boughtPlayersVO, adapter.getList());
                break;
            case 7143:
                showUnauthorizedException(getString(R.string.unauthorized));
                break;
            case 85432:
                // Uses the one-argument changeTactics with tacticNextVO as last set in
                // onItemSelected, unlike the list-based call in changeTactics below.
                marketOpenListWithTeamPresenter.changeTactics(tacticNextVO);
                shouldEnableButtonMountTeam(mountTeamStatus);
                break;
            case 85562:
                marketOpenListWithTeamPresenter.getMySavedTeam(canShowModal);
                break;
            default:
                break;
        }
    }

    // Only reacts to selections started by the user touching the spinner.
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (userSelect) {
            // The spinner is first put back on the current scheme, so the visible tactic only
            // changes once the presenter applies the change through updateTactics and
            // selectSpinner.
            parent.setSelection(tacticCurrentVO.getSchemeId() - 1);
            if (parent.getSelectedView() != null) {
                // The requested tactic is read from the TacticVO tag stored on the selected view
                // under R.id.spinner_id_tactics.
                tacticNextVO = (TacticVO) parent.getSelectedView().getTag(R.id.spinner_id_tactics);
                // Picking the scheme already in use sends nothing to the presenter.
                if (tacticNextVO.getSchemeId() == tacticCurrentVO.getSchemeId()) {
                    return;
                }
                // The presenter checks the new tactic against the current list; it can answer with
                // showTacticAttentionDialog.
                marketOpenListWithTeamPresenter.validateTacticsChange(tacticNextVO, adapter.getList());
            }
            userSelect = false;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void setAllTactics(List<TacticVO> tacticVOList) {
        tacticsAdapter.setTacticsList(tacticVOList);
        // The adapter is set again after its list changes, which resets the spinner and can fire
        // onItemSelected; with userSelect false that call is ignored.
        spinner.setAdapter(tacticsAdapter);
    }

    @Override
    public void setLastPoints(double points) {
        // The points are formatted through the decimal_value string resource.
        textViewLastPointsValue.setText(getContext().getString(R.string.decimal_value, points));
    }

    @Override
    public void showTacticAttentionDialog(String description,
                                          ArrayList<SectionPlayersVO> sectionPlayersList, int totalToBeSold) {

        // This overload takes the description as a ready-made subtitle and sets no title text; its
        // button carries CONFIRM_SCHEME.
        buildDialog(getString(R.string.activity_sell_player_description, description),
                R.string.dialog_feedback_sell_all_button,
                R.string.dialog_feedback_dismiss,
                R.drawable.ripple_button_orange, R.drawable.ic_team_complete, CONFIRM_SCHEME);

        // Stored for confirmScheme, which runs when the dialog's main button is clicked.
        this.sectionPlayersList = sectionPlayersList;
        this.totalToBeSold = totalToBeSold;
    }

    @Override
    public void setCurrentTacticsVO(TacticVO tacticCurrentVO) {
        this.tacticCurrentVO = tacticCurrentVO;
    }

    @Override
    public void changeTactics() {
        // Sends the adapter's parent body list with the pending tactic; tacticNextVO must already
        // be set by onItemSelected.
        marketOpenListWithTeamPresenter.changeTactics(adapter.getParentBodyList(), tacticNextVO);
    }

    @Override
    public void updateTactics(List<AthleteVO> teamVOList, TacticVO tacticVO) {
        // The new tactic becomes current before the spinner moves, so the onItemSelected check
        // compares against it.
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
    public void showMineLiaModal(MyTeamVO myTeamVO) {
        HomeActivity activity = (HomeActivity) getActivity();
        // Nothing is shown when there is no team or no activity.
        if (myTeamVO != null && activity != null) {
            activity.showMineLiaModal(myTeamVO);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch to the spinner, which still opens its list; the flag
        // only marks the next selection as the user's.
        userSelect = true;
        return false;
    }

    /**
     * Dismisses any previous feedback dialog first, so only one is kept in morpheus. The main
     * button gets the tag that onClickDialog switches on, and both the main button and the content
     * area report clicks to this fragment.
     */
    private void buildDialog(int title, int subtitle, int actionButton, int dismissButton, int drawableButton,
                             int illustration, Object tag) {
        resetDialog();
        morpheus = new Morpheus.Builder(this)
                .contentView(R.layout.dialog_feedback)
                .theme(Theme.TRANSLUCENT_THEME)
                .addViewToAnim(R.id.feedback_dialog_frame_content, Anim.ANIM_SPRING_IN)
                .addViewToAnim(R.id.dialog_feedback_content_main, android.R.anim.fade_in)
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
                .addClickToView(R.id.dialog_feedback_content_main, this)
                .addClickToView(R.id.dialog_feedback_button_main, this)
                .show();
    }

    @Override
    public void onErrorRetry() {
        // The flag set through changeStatusSwipeRefresh decides the retry: a refresh in progress
        // reloads the market status, otherwise the mount request is sent again with the current
        // list.
        if (swipeRefreshIsActive) {
            marketOpenListWithTeamPresenter.getMarketStatus();
        } else {
            marketOpenListWithTeamPresenter.mountTeam(adapter.getList());
        }
    }

    @Override
    public void onErrorClosed() {
    }

    @Override
    public void onClickDialog(@NonNull Morpheus dialog, @NonNull View view) {
        // A view with no tag skips the switch and only plays the closing animation.
        if (view.getTag() != null) {
            switch ((int) view.getTag()) {
                case SELL_ALL:
                    marketOpenListWithTeamPresenter.sellAllPlayer();
                    break;
                case MOUNT_TEAM:
                    // Same steps as clickToMountTeam, applied to the clicked dialog view.
                    view.setEnabled(false);
                    marketOpenListWithTeamPresenter.mountTeam(adapter.getList());
                    showInterstitial();
                    break;
                case CONFIRM_SCHEME:
                    confirmScheme();
                    break;
                default:
                    break;
            }
        }
        // The dialog is dismissed from the animation listener when the spring-out ends, so it
        // stays up while the exit animation plays.
        dialog.getBuilder()
                .addViewToAnim(R.id.feedback_dialog_frame_content, Anim.ANIM_SPRING_OUT, closeDialogAnim(dialog))
                .addViewToAnim(R.id.dialog_feedback_content_main, android.R.anim.fade_out)
                .startAnimation();
    }

    /**
     * Shows the interstitial ad when one is due (the ad's own expiration decides).
     */
    @UiThread(delay = 200L)
    void showInterstitial() {
        interstitial.execute();
    }

    @UiThread(delay = 200L)
    void confirmScheme() {
        // Nothing starts when the section players list is null, for example after recreation. The
        // result comes back under MARKET_WITH_TEAM to onAthleteBought.
        if (sectionPlayersList != null) {
            SellPlayerActivity_.intent(this)
                    .extra("SECTION_PLAYERS_LIST", sectionPlayersList)
                    .extra("SELL_PLAYERS_QUANTITY", totalToBeSold)
                    .startForResult(MARKET_WITH_TEAM)
                    .withAnimation(0, 0);
        }
    }

    private void buildDialog(String subtitle, int actionButton, int dismissButton,
                             int drawableButton, int illustration, Object tag) {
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

    private void resetDialog() {
        // Dismisses and drops the current dialog so each buildDialog call starts from none.
        if (morpheus != null) {
            morpheus.dismiss();
            morpheus = null;
        }
    }

    private Animation.AnimationListener closeDialogAnim(final Morpheus dialog) {
        return new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Dismisses the given dialog, not the morpheus field, so a dialog replaced in the
                // meantime is still closed.
                dialog.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };
    }

    @Override
    public void setMarketStatus(MarketStatusVO marketStatusVO) {
        this.marketStatusVO = marketStatusVO;
    }

    @Override
    public void getMarketStatusFromChild() {
        HomeActivity homeActivity = getHomeActivity();
        if (homeActivity != null) {
            homeActivity.getMarketStatusFromChild();
        }
    }

    @Override
    public void redirectToMarketInUpdate() {
        HomeActivity homeActivity = getHomeActivity();
        if (homeActivity != null) {
            homeActivity.buildMarketInUpdateFragment();
        }
    }

    @Override
    public void redirectToMarketMaintenanceAndTesting() {
        HomeActivity homeActivity = getHomeActivity();
        if (homeActivity != null) {
            homeActivity.redirectToUnderMaintenance();
        }
    }

    @Override
    public void setupMarketOpenHeader() {
        HomeActivity homeActivity = getHomeActivity();
        if (homeActivity != null) {
            homeActivity.setupMarketOpenHeader();
        }
    }

    @Override
    public void setupGameOverHeader() {
        HomeActivity homeActivity = getHomeActivity();
        if (homeActivity != null) {
            homeActivity.setupEndGameHeader();
        }
    }

    @Override
    public void checkMarketStatusChange() {
        boolean needReload;
        MarketStatusVO marketStatusVOFromHome = getHomeActivity().recoverMarketStatus();
        // A reload is needed only when the activity has a status and its code differs from this
        // fragment's status.
        needReload = marketStatusVOFromHome != null &&
                marketStatusVOFromHome.getMarketStatus() != marketStatusVO.getMarketStatus();
        if (needReload) {
            // This fragment's own status is written back to the activity before the parent reloads
            // its child.
            getHomeActivity().setupMarketStatus(marketStatusVO);
            refreshParentFragment();
        }
    }

    @Override
    protected void handleErrorAndShouldContinueToDefault(BaseErrorEvent errorEvent) {

    }

    public void refreshParentFragment() {
        // Looks up the parent by tag in the activity's fragment manager; when no fragment has that
        // tag, nothing reloads.
        MarketOpenFragment_ parentFragment = (MarketOpenFragment_) getActivity().getSupportFragmentManager().
                findFragmentByTag(MarketOpenFragment_.class.getSimpleName());
        if (parentFragment != null) {
            parentFragment.reloadFragmentWithTeam();
        }
    }

}
