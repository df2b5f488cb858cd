/*
 * Drives the line-up screen, which shows the team's athletes either on a field view or in a list
 * and lets the user change tactic, choose a captain, buy, sell or sell all athletes, and confirm
 * the team. Market state is shown in a status view that is added to the host toolbar. User actions
 * go to LineUpPresenter, which calls back through the LineUpView methods here (insertAllItems,
 * fillMarketStatus, manageEmptyField and the manage* methods) to redraw. Most decisions read
 * shared state from elravex: market status, partial scheme id, partial captain id and partial
 * athlete list. onResume either rebuilds the screen from values cached on this fragment or asks
 * the presenter for the market status, and presenter registration is paired between onResume and
 * onPause.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.ralratro.cartolafc.NavigatorImpl;
import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.Elravex;
import br.com.ralratro.cartolafc.common.DialogLoader;
import br.com.ralratro.cartolafc.common.Interstitial;
import br.com.ralratro.cartolafc.extensions.ContextExtensionsKt;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.ClosedDateVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.MatchesVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.TacticVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent;
import br.com.ralratro.cartolafc.model.event.MarketStatusIdleEvent;
import br.com.ralratro.cartolafc.presentation.presenter.LineUpPresenter;
import br.com.ralratro.cartolafc.presentation.ui.activity.AthleteDetailsActivity_;
import br.com.ralratro.cartolafc.presentation.ui.activity.BaseActivity;
import br.com.ralratro.cartolafc.presentation.ui.activity.HomeActivity;
import br.com.ralratro.cartolafc.presentation.ui.activity.HomeView;
import br.com.ralratro.cartolafc.presentation.ui.activity.MarketActivity_;
import br.com.ralratro.cartolafc.presentation.ui.activity.ScoredAthletesActivity_;
import br.com.ralratro.cartolafc.presentation.ui.activity.SellPlayerActivity_;
import br.com.ralratro.cartolafc.presentation.ui.adapter.AthleteAdapter;
import br.com.ralratro.cartolafc.presentation.ui.adapter.TacticsAdapter;
import br.com.ralratro.cartolafc.presentation.ui.views.AthleteBottomSheet;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomErrorView;
import br.com.ralratro.cartolafc.base.imagebutton.CustomImageButton;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomMarketStatusView;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomMarketStatusView_;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewAthleteField;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewCaptain;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewField;

import com.brunovieira.morpheus.Morpheus;
import com.selvoro.cartolafc.coreview.view.button.CustomButton;
import com.selvoro.cartolafc.dialog.DelayExtensionKt;
import com.selvoro.cartolafc.dialog.flags.controller.DialogController;
import com.selvoro.cartolafc.dialog.flags.entity.FlagId;
import com.selvoro.cartolafc.dialog.scouts.ChangedScoutsDialog;
import com.selvoro.cartolafc.error.presenter.ErrorPresenter;
import com.selvoro.cartolafc.error.view.DefaultErrorView;

import java.util.ArrayList;
import java.util.List;

public class LineUpFragment extends BaseFragment implements LineUpView {

    /**
     * MIME type set on the share intent in onImageFieldGenerated.
     */
    public static final String IMAGE = "image/*";
    /**
     * Key under which the spinner's selected TacticVO is sent to SellPlayerActivity_.
     */
    public static final String EXTRA_TACTIC = "extra_tactic";
    /**
     * Request codes passed with startForResult when opening the sell-player screen and the market
     * screen.
     */
    private static final int SELL_PLAYER_REQUEST_CODE = 5555;
    private static final int MARKET_REQUEST_CODE = 6666;
    /**
     * Dialog tags, read back as ints in onClickDialog and the two manage*DialogActionButton
     * methods to tell which dialog a click came from; ASK_PERMISSION_TAG also serves as the
     * request code for requestPermissions and is matched in onRequestPermissionsResult.
     */
    private static final int SELL_TEAM_TAG = 9977;
    private static final int SELL_TEAM_CANCEL_TAG = 5577;
    private static final int CHANGE_TACTICS_TAG = 7744;
    private static final int ASK_PERMISSION_TAG = 4422;
    private static final int NEVER_ASK_PERMISSION_TAG = 3311;
    private static final int MOUNT_TEAM_TAG = 8866;
    private static final int CHECK_LINE_UP_TAG = 1122;
    private static final int CAPTAIN_TAG = 4562;
    /**
     * Separators used by builderTextLeftPositionToBeSold: items are joined with COMMA, and the
     * last COMMA is then replaced by AND.
     */
    private static final String COMMA = ", ";
    private static final String AND = " e ";
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    CustomViewField customViewField;
    CustomViewCaptain customViewCaptain;
    CustomImageButton imageButtonList;
    CustomImageButton imageButtonField;
    CustomButton buttonSellAll;
    CustomButton buttonMountTeam;
    ContentLoadingProgressBar progressBar;
    ViewSwitcher viewSwitcher;
    CustomErrorView errorView;
    AppCompatSpinner spinner;
    Group groupSettings;
    Group groupButtonsFooter;
    View spacer;
    NestedScrollView nestedScrollView;
    LineUpPresenter presenter;
    TacticsAdapter tacticsAdapter;
    AthleteAdapter athleteAdapter;
    Interstitial interstitial;
    Elravex elravex;
    /**
     * Tint for the selected mode button; the unselected one gets gray_02_100 in checkButtonField
     * and checkButtonList.
     */
    int colorWhite;
    /**
     * Last lists delivered by the presenter, kept so fillFields can replay them on resume without
     * asking the presenter again; both rely on the presenter passing ArrayList instances because
     * of the casts in insertAllTactics and insertAllItems.
     */
    ArrayList<TacticVO> tacticVOList;
    ArrayList<AthleteVO> athleteList;
    /**
     * Set together in onClickAthleteField and read in onClick when a bottom-sheet button is
     * pressed, so they always refer to the athlete whose sheet is open.
     */
    AthleteVO athleteClicked;
    CustomViewAthleteField customViewAthleteFieldClicked;
    private CustomMarketStatusView customMarketStatusView;
    private MenuItem menuItemScoredAthletes;
    /**
     * Stored by storageMatches and forwarded to the market screen as MATCHES_OBJECT; it stays null
     * until matches have been stored.
     */
    MatchesVO matchesVO;
    private AthleteBottomSheet athleteBottomSheet;
    /**
     * True after insertAllItems and false after manageEmptyField; together with a non-null
     * athleteList it decides which of the two fillFields replays.
     */
    boolean teamMounted;
    /**
     * Set by onTouch and cleared by onItemSelected, so only a selection that follows a touch
     * triggers tactic validation; the programmatic setSelection in updateSelectedScheme does not.
     */
    boolean userSelect;
    /**
     * Last team and prices received through fillMarketStatus (prices also through
     * updateTeamValue), passed back into fillMarketStatus by fillFields.
     */
    MyTeamVO myTeamVO;
    double safePrice;
    double teamPrice;

    /**
     * Enables the options menu, attaches this view to the presenter and creates the single bottom
     * sheet reused for every athlete click. The spacer becomes visible only when accessibility is
     * enabled, and the scouts-changed dialog check runs last.
     */
    void afterViews() {
        setHasOptionsMenu(true);
        presenter.attachView(this);
        athleteBottomSheet = new AthleteBottomSheet();
        if (ContextExtensionsKt.isAccessibilityEnabled(getContext())) {
            spacer.setVisibility(View.VISIBLE);
        }
        checkIfshowScoutsChangedDialog();
    }

    /**
     * Asks a DialogController built for this context whether the LINEUP_SCOUTS_CHANGED flag allows
     * the dialog; with no context nothing is checked or shown.
     */
    private void checkIfshowScoutsChangedDialog() {
        Context context = getContext();
        if (context != null) {
            boolean canShowLineUpDialog = new DialogController.Builder()
                    .setContext(context)
                    .build()
                    .canShowDialogFor(FlagId.LINEUP_SCOUTS_CHANGED);
            if (canShowLineUpDialog) {
                showScoutsChangedDialog(getActivity());
            }
        }
    }

    private void showScoutsChangedDialog(Activity activity) {
        ChangedScoutsDialog changedScoutsDialog = new ChangedScoutsDialog(activity);

        // The dialog is passed to delay with the activity and 2000 ms instead of being shown here
        // directly.
        DelayExtensionKt.delay(changedScoutsDialog, activity, 2000L);

        // The lambda returns null because the listener's interface declares a return value; its
        // only work is navigateKnowMore.
        changedScoutsDialog.setKnowMoreListener(() -> {
            navigateKnowMore();
            return null;
        });
    }

    private void navigateKnowMore() {
        if (getActivity() != null) {
            NavigatorImpl.navigateKnowMore(getActivity());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate, so the same status view instance lives as long as the fragment and is
        // reused across view recreation; it starts hidden until showMarketStatus.
        customMarketStatusView = CustomMarketStatusView_.build(getContext());
        customMarketStatusView.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unregister in onPause, so the presenter delivers events only while this
        // fragment is resumed.
        presenter.register();
        // The cast assumes the host activity implements HomeView; another host type would throw
        // ClassCastException here and in onPause and onStart.
        HomeView homeView = (HomeView) getActivity();
        if (homeView != null) {
            // The status view is in the toolbar only between onResume and onPause, where
            // removeViewFromToolbar takes it out again.
            homeView.appendViewToToolbar(customMarketStatusView);
        }
        // When state is being restored or tactics are already in the adapter, the screen is
        // rebuilt from cached fields; otherwise a full load starts with recoverMarketStatus.
        if (getRestoreInstanceState() || !tacticsAdapter.getList().isEmpty()) {
            fillFields();
        } else {
            presenter.recoverMarketStatus();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setErrorPresenter();
    }

    /**
     * Builds an error presenter that shows errors in the host's snackbar container, anchored to
     * the bottom navigation view; when the host is not a HomeActivity the container is null and no
     * error presenter is set.
     */
    private void setErrorPresenter() {
        CoordinatorLayout snackBarContainer = getSnackbarContainer();

        if (snackBarContainer != null) {
            DefaultErrorView errorView = new DefaultErrorView.Builder()
                    .setContainer(snackBarContainer)
                    .setAnchor(R.id.bottom_navigation_view)
                    .build();

            ErrorPresenter errorPresenter = new ErrorPresenter.Builder()
                    .setErrorView(errorView)
                    .build();

            presenter.setErrorPresenter(errorPresenter);
        }
    }

    private CoordinatorLayout getSnackbarContainer() {
        FragmentActivity activity = getActivity();

        if (activity instanceof HomeActivity) {
            return ((HomeActivity) activity).getSnackbarContainer();
        }

        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unregister();
        HomeView homeView = (HomeView) getActivity();
        if (homeView != null) {
            homeView.removeViewFromToolbar(customMarketStatusView);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets the screen title and marks the line-up item in navigation; the layout params given
        // to the status view below are applied before onResume appends it to the toolbar.
        BaseActivity baseActivity = (BaseActivity) getActivity();
        if (baseActivity != null) {
            baseActivity.setTitle(getString(R.string.navigation_view_menu_item_lineup));
            baseActivity.onNavigationItemSelected(R.id.menu_navigation_drawer_item_lineup);
        }
        HomeView homeView = (HomeView) getActivity();
        if (homeView != null) {
            homeView.setupDefaultLayoutParams(customMarketStatusView);
        }
    }

    @Override
    public void onDestroyView() {
        // The adapter field outlives the view, so it is detached here and the adapter no longer
        // points into a destroyed RecyclerView.
        recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_line_up, menu);
        // The item is kept so manageScoredAthletes can toggle it later; calling it now applies the
        // current market state at once.
        menuItemScoredAthletes = menu.findItem(R.id.menu_line_up_scored_athletes);
        manageScoredAthletes();
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public void setupRecyclerView() {
        // This fragment is the adapter's listener, so row and button clicks arrive in onItemClick;
        // nested scrolling on the list is turned off.
        athleteAdapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(athleteAdapter);
    }

    @Override
    public void setupSpinner() {
        // Both listeners are needed: onTouch marks the next selection as made by the user and
        // onItemSelected acts only on such selections.
        spinner.setOnItemSelectedListener(this);
        spinner.setOnTouchListener(this);
    }

    @Override
    protected void requestError(final BaseErrorEvent error) {
        // Errors from origin LINE_UP_MOUNTING keep the screen and offer a retry dialog, while
        // origin LINE_UP replaces the content with the error view; onClickTooManyRequests maps the
        // same two origins to mountTeam and retryMarketStatus. Other origins are ignored here.
        if (error.getOrigin() == BaseErrorEvent.LINE_UP_MOUNTING) {
            hideProgress();
            hideLoadingDialog();
            hideSwipeRefreshLayout();
            // The MOUNT_TEAM_TAG makes the dialog's retry button call presenter.mountTeam in
            // manageCancelableDialogActionButton.
            this.getMorpheusDialog().showErrorDialog(this, MOUNT_TEAM_TAG);
        } else if (error.getOrigin() == BaseErrorEvent.LINE_UP) {
            if (error.getErrorType() == BaseErrorEvent.UPGRADE_REQUIRED) {
                // An upgrade-required error leaves the current views as they are and only
                // redirects.
                redirectToUpdateRequired();
            } else {
                // The error view is rebuilt with this error's type and this fragment as click
                // target, so its retry button reaches onClick, which calls retryMarketStatus.
                this.errorView
                        .click(this)
                        .type(error.getErrorType())
                        .build();
                hideProgress();
                hideLoadingDialog();
                hideSwipeRefreshLayout();
                // Status view, content and footer are hidden before the error view is shown, so
                // only the error remains on screen.
                hideMarketStatus();
                hideContentData();
                hideButtonsFooter();
                showErrorView();
            }
        }
    }

    @Override
    protected void marketStatusIdle(final MarketStatusIdleEvent event) {
        // Only origin LINE_UP is handled. The spinner state is refreshed for every type; types 3 to
        // 5 go to maintenance, 6 loads matches, any other type does nothing more.
        if (event.getOrigin() == BaseErrorEvent.LINE_UP) {
            // Called before the switch, so the spinner matches the market state even for types
            // that lead nowhere.
            manageSpinner();
            switch (event.getType()) {
                case 3:
                case 4:
                case 5:
                    redirectToMarketMaintenance();
                    break;
                case 6:
                    presenter.recoverMatches();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void insertAllTactics(final List<TacticVO> tacticVOs) {
        // A null list leaves the adapter untouched. The list is also cached in tacticVOList, the
        // adapter is filled and reattached, and then the spinner is moved to the saved scheme.
        if (tacticVOs != null) {
            tacticVOList = (ArrayList<TacticVO>) tacticVOs;
            tacticsAdapter.clear();
            tacticsAdapter.addAll(tacticVOs);
            spinner.setAdapter(tacticsAdapter);
            // Moves the spinner programmatically; userSelect is false at this point unless a touch
            // just happened, so onItemSelected does not validate.
            updateSelectedScheme();
        }
    }

    @Override
    public void fillEmptyMarketStatus(final MarketStatusVO marketStatusVO, final MyTeamVO teamVO) {
        // Needs both arguments non-null. It redraws market state, closing time and partial score
        // only, leaving team price and safe value as the view last had them, and caches nothing,
        // unlike fillMarketStatus; market's second argument is true only when the team has at
        // least one athlete.
        if (marketStatusVO != null && teamVO != null) {
            ClosedDateVO closedDateVO = marketStatusVO.getClosedDateVO();
            TeamVO teamVO1 = teamVO.getTeamVO();
            List<AthleteVO> athleteVOList = teamVO.getAthletesList();
            customMarketStatusView
                    .market(marketStatusVO.getMarketStatus(), athleteVOList != null && !athleteVOList.isEmpty())
                    .timeStamp(closedDateVO != null ? closedDateVO.getTimeStamp() : null)
                    .partial(teamVO1 != null ? teamVO1.getTeamPartial() : null)
                    .build();
        }
    }

    @Override
    public void fillMarketStatus(final MarketStatusVO marketStatusVO, final MyTeamVO teamVO, final double safePrice, final double teamPrice) {
        // With a null market status or team nothing is cached or redrawn, so the previous cached
        // values remain for fillFields.
        if (marketStatusVO != null && teamVO != null) {
            ClosedDateVO closedDateVO = marketStatusVO.getClosedDateVO();
            TeamVO teamVO1 = teamVO.getTeamVO();
            List<AthleteVO> athleteVOList = teamVO.getAthletesList();
            // These assignments are what fillFields later passes back into this method on resume.
            this.safePrice = safePrice;
            this.teamPrice = teamPrice;
            this.myTeamVO = teamVO;
            customMarketStatusView
                    .market(marketStatusVO.getMarketStatus(), athleteVOList != null && !athleteVOList.isEmpty())
                    .timeStamp(closedDateVO != null ? closedDateVO.getTimeStamp() : null)
                    .teamPrice(teamPrice)
                    .safe(safePrice)
                    .partial(teamVO1 != null ? teamVO1.getTeamPartial() : null)
                    .build();
        }
    }

    @Override
    public void updateTeamValue(final double teamPrice, final double safePrice) {
        // Updates only the cached prices and the price part of the status view; myTeamVO is left
        // unchanged.
        this.safePrice = safePrice;
        this.teamPrice = teamPrice;
        customMarketStatusView
                .teamPrice(teamPrice)
                .safe(safePrice)
                .build();
    }

    @Override
    public void showDialogChangeTacticsAttention(final int goalKeeperQtd, final int lateralQtd, final int forwardQtd,
                                                 final int midFielderQtd, final int defenderQtd, final int technicianQtd) {
        // Example: counts of one lateral and two forwards produce two plural texts, in that order,
        // which builderTextLeftPositionToBeSold joins with AND into the dialog description.
        List<String> textList = joinAllAthleteToBeSold(goalKeeperQtd, lateralQtd, forwardQtd, midFielderQtd, defenderQtd,
                technicianQtd);
        String description = builderTextLeftPositionToBeSold(textList);
        this.getMorpheusDialog().showTacticsAttentionDialog(description, this, CHANGE_TACTICS_TAG);
    }

    @Override
    public void showMountedTeamDialog() {
        // The CHECK_LINE_UP_TAG routes the dialog's button to manageDefaultDialogActionButton,
        // which notifies the presenter when the dialog is dismissed.
        this.getMorpheusDialog().showMountedTeamDialog(this, CHECK_LINE_UP_TAG);
    }

    @Override
    public void manageTeamSaved(final boolean teamSaved) {
        // The flag goes to elravex.setTeamNotSaved as given; every edit path here (buy, captain,
        // add) passes true, and manageButtonMountTeam reads it back through isTeamNotSaved.
        elravex.setTeamNotSaved(teamSaved);
    }

    @Override
    public void insertAllItems(final List<AthleteVO> list) {
        // teamMounted is set before the field is built, so isTeamMounted receives true. Shield and
        // photo become null when no team or no team data is stored. The same list feeds the field
        // view and the list adapter, so both modes show the same athletes.
        this.teamMounted = true;
        this.athleteList = (ArrayList<AthleteVO>) list;
        MyTeamVO teamVO = elravex.getMyTeamVO();
        final String shield = (teamVO != null && teamVO.getTeamVO() != null) ? teamVO.getTeamVO().getShieldPicture() : null;
        final String photo = (teamVO != null && teamVO.getTeamVO() != null) ? teamVO.getTeamVO().getProfilePicture() : null;
        this.groupSettings.setVisibility(View.VISIBLE);
        this.customViewField
                .scheme(elravex.getPartialSchemeId())
                .marketStatus(elravex.getMarketStatusVO())
                .captainId(elravex.getPartialCaptainId())
                .isPro(elravex.isPro())
                .isTeamMounted(teamMounted)
                .shield(shield)
                .photo(photo)
                .athletes(list)
                .athleteListener(this)
                .fieldListener(this)
                .build();
        athleteAdapter.clear();
        athleteAdapter.addAll(list);
    }

    @Override
    public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Ignored unless a touch came first; the flag is cleared after one validation, so a later
        // programmatic selection does not validate again.
        if (userSelect) {
            // The spinner's position indexes tacticsAdapter because that adapter is the one set on
            // the spinner in insertAllTactics.
            TacticVO selectedTactic = tacticsAdapter.getList().get(position);
            presenter.validateChangeTactics(selectedTactic, athleteAdapter.getList());
            userSelect = false;
        }
    }

    @Override
    public void onNothingSelected(final AdapterView<?> parent) {
        // Do nothing
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets the spinner handle the touch as usual; any athlete highlighted on
        // the field is cleared first.
        userSelect = true;
        unselectAllAthletes();
        return false;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmptyState() {
        // Do nothing
    }

    @Override
    public void hideEmptyState() {
        // Do nothing
    }

    @Override
    public void showRecyclerView() {
        // Do nothing
    }

    @Override
    public void hideRecyclerView() {
        // Do nothing
    }

    @Override
    public void showContentData() {
        // Nested scrolling is turned back on here after showErrorView turns it off.
        viewSwitcher.setVisibility(View.VISIBLE);
        groupSettings.setVisibility(View.VISIBLE);
        nestedScrollView.setNestedScrollingEnabled(true);
    }

    @Override
    public void hideContentData() {
        viewSwitcher.setVisibility(View.GONE);
        groupSettings.setVisibility(View.GONE);
    }

    @Override
    public void showViewSwitcher() {
        viewSwitcher.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideViewSwitcher() {
        viewSwitcher.setVisibility(View.GONE);
    }

    @Override
    public void showMarketStatus() {
        customMarketStatusView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMarketStatus() {
        customMarketStatusView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoadingDialog() {
        this.getMorpheusDialog().hideLoadingDialog();
    }

    @Override
    public void showLoadingDialog() {
        this.getMorpheusDialog().showLoadingDialog();
    }

    @Override
    public void showErrorView() {
        errorView.setVisibility(View.VISIBLE);
        nestedScrollView.setNestedScrollingEnabled(false);
    }

    @Override
    public void hideErrorView() {
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // A swipe asks the presenter for market status again; the refresh spinner is stopped by
        // hideSwipeRefreshLayout, which requestError and fillFields call.
        presenter.refreshMarketStatus();
    }

    @Override
    public void setupSwipeRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void hideSwipeRefreshLayout() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setupErrorView() {
        // Starts with the GENERIC type; requestError rebuilds the view with the real error type
        // before showing it.
        errorView
                .click(this)
                .type(BaseErrorEvent.GENERIC)
                .build();
    }

    @Override
    public void showInterstitialAd() {
        interstitial.execute();
    }

    @Override
    public void hideButtonsFooter() {
        this.groupButtonsFooter.setVisibility(View.GONE);
    }

    @Override
    public void storageMatches(final MatchesVO matchesVO) {
        this.matchesVO = matchesVO;
    }

    @Override
    public void manageButtonsFooter() {
        // Footer buttons are visible only while isOpened is true; a null market status hides them.
        if (isOpened()) {
            this.groupButtonsFooter.setVisibility(View.VISIBLE);
        } else {
            this.groupButtonsFooter.setVisibility(View.GONE);
        }
    }

    @Override
    public void manageCaptainView() {
        // Open state: the captain prompt shows only for a complete team with no captain, e.g. a
        // complete team and null captain id gives VISIBLE. Closed state: it shows only when a
        // captain exists and the field view is displayed, and it is filled from the captain found
        // in the partial athlete list. In any other state visibility is left as it was.
        boolean isCaptainSelected = isCaptainSelected();
        if (customViewCaptain != null) {
            if (isOpened()) {
                customViewCaptain.setVisibility(!isCurrentTeamCompleted() || isCaptainSelected ? View.GONE : View.VISIBLE);
                customViewCaptain.type(5342).build();
            } else if (isClosed()) {
                customViewCaptain.setVisibility(isCaptainSelected && viewSwitcher.getCurrentView() == customViewField ? View.VISIBLE : View.GONE);
                AthleteVO captain = extractCaptain(elravex.getPartialCaptainId(), elravex.getPartialAthleteList());
                // If the captain id matches no athlete in the partial list, the view keeps its
                // previous content.
                if (captain != null) {
                    customViewCaptain
                            .name(captain.getNickname())
                            .photo(captain.getPicture())
                            .partialValue(captain.getPartialPoints())
                            .type(2134)
                            .build();
                }
            }
        }
    }

    @Override
    public void manageButtonMountTeam() {
        // Enabled only when open, changed, complete and captained. The already-mounted text needs
        // the same conditions but an unchanged team. Example: open, complete and captained but
        // unchanged gives a disabled button with that text; any other missing condition gives a
        // disabled button with the confirm text.
        boolean isOpened = isOpened();
        boolean isTeamChanged = elravex.isTeamNotSaved();
        boolean isTeamCompleted = isCurrentTeamCompleted();
        boolean isCaptainSelected = isCaptainSelected();
        boolean enableToConfirm = isOpened && isTeamChanged && isTeamCompleted && isCaptainSelected;
        boolean disableToConfirm = isOpened && !isTeamChanged && isTeamCompleted && isCaptainSelected;
        buttonMountTeam.setEnabled(enableToConfirm);
        buttonMountTeam.setText(disableToConfirm ? R.string.fragment_line_up_button_team_already_mounted :
                R.string.fragment_line_up_button_confirm_team);
    }

    @Override
    public void manageSellAll() {
        // Sell all requires the open state and, through enableToBeSold, at least two adapter
        // entries whose type is not 4040.
        buttonSellAll.setEnabled(enableToBeSold() && isOpened());
    }

    @Override
    public void manageSpinner() {
        boolean isOpened = isOpened();
        spinner.setEnabled(isOpened);
        // Outside the open state the spinner is disabled and drawn at half opacity.
        spinner.setAlpha(isOpened ? 1.0f : 0.5f);
    }

    @Override
    public void manageLineUpMode() {
        // Reapplies the mode recorded in imageButtonField's selected state, so a rebuilt screen
        // keeps field or list; when the field button is not selected, list mode is used.
        if (imageButtonField.isSelected()) {
            checkButtonField();
            showSoccerField();
        } else {
            checkButtonList();
            showSoccerList();
        }
    }

    @Override
    public void checkButtonField() {
        imageButtonField.setSelected(true);
        imageButtonList.setSelected(false);
        // Selection flags are set even without a context; only the tints need one.
        Context context = getContext();
        if (context != null) {
            imageButtonField.setColorFilter(colorWhite, PorterDuff.Mode.SRC_IN);
            imageButtonList.setColorFilter(ContextCompat.getColor(context, R.color.gray_02_100), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public void checkButtonList() {
        imageButtonList.setSelected(true);
        imageButtonField.setSelected(false);
        Context context = getContext();
        if (context != null) {
            imageButtonList.setColorFilter(colorWhite, PorterDuff.Mode.SRC_IN);
            imageButtonField.setColorFilter(ContextCompat.getColor(context, R.color.gray_02_100), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public void manageEmptyField() {
        // Only market status and the unmounted flag are passed on this build, with no athletes,
        // scheme or captain, and the tactic settings group is hidden.
        this.teamMounted = false;
        this.groupSettings.setVisibility(View.GONE);
        this.customViewField
                .marketStatus(elravex.getMarketStatusVO())
                .isTeamMounted(teamMounted)
                .build();
    }

    @Override
    public void showSoccerField() {
        // Child 0 is expected to be customViewField and child 1 recyclerView, matching the view
        // checks in clickField and clickList.
        viewSwitcher.setDisplayedChild(0);
    }

    @Override
    public void showSoccerList() {
        viewSwitcher.setDisplayedChild(1);
        // Switching to the list clears any athlete highlighted on the field.
        unselectAllAthletes();
    }

    @Override
    public void unselectAllAthletes() {
        if (this.customViewField != null) {
            this.customViewField.unselectAllAthletes();
        }
    }

    @Override
    public void onImageFieldGenerated(final String uri) {
        // A non-null uri is shared through a chooser as an image stream; a null uri shows the
        // share-problem toast, and with no context nothing happens.
        Context context = getContext();
        if (context != null && uri != null) {
            Intent intent = new Intent(Intent.ACTION_SEND)
                    .setType(IMAGE)
                    .putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
            startActivity(Intent.createChooser(intent, getString(R.string.share)));
        } else if (context != null) {
            Toast.makeText(context, context.getString(R.string.problem_share), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void manageScoredAthletes() {
        if (this.menuItemScoredAthletes != null) {
            // The scored-athletes menu item is visible only in the state isClosed reports; before
            // the menu exists this does nothing.
            this.menuItemScoredAthletes.setVisible(isClosed());
        }
    }

    @Override
    public void sendMountTeamEvent() {
        // The last label records which mode, field or list, was active when the team was
        // confirmed.
        trackingEvent("escalacao e mercado", "confirmar escalacao",
                imageButtonField.isSelected() ? "campo" : "lista");
    }

    @Override
    public void onClick(final View view) {
        // Bottom-sheet buttons act on athleteClicked and customViewAthleteFieldClicked saved in
        // onClickAthleteField and then dismiss the sheet; the error view's retry asks for market
        // status again.
        switch (view.getId()) {
            case R.id.custom_view_error_button_retry:
                presenter.retryMarketStatus();
                break;
            case R.id.bottom_sheet_athlete_custom_button_more_info:
                redirectToAthleteDetails(athleteClicked);
                athleteBottomSheet.dismiss();
                break;
            case R.id.bottom_sheet_athlete_custom_button_captain:
                customViewAthleteFieldClicked.handleCaptainClicked();
                athleteBottomSheet.dismiss();
                break;
            case R.id.bottom_sheet_athlete_custom_button_sell:
                onSell(athleteClicked);
                athleteBottomSheet.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBuy(final AthleteVO athleteVO) {
        // The team is marked changed before the market opens, so the confirm button reflects the
        // edit when the screen returns.
        manageTeamSaved(true);
        unselectAllAthletes();
        redirectToMarket(athleteVO);
    }

    @Override
    public void onSell(final AthleteVO athleteVO) {
        // The sale goes to the presenter by athlete id, and the captain view is refreshed right
        // after.
        unselectAllAthletes();
        sellAthlete(athleteVO);
        manageCaptainView();
    }

    @Override
    public void onCaptain(final CustomViewAthleteField customViewAthleteField, final AthleteVO athleteVO, final boolean selected) {
        // Updates the captain id in elravex, then refreshes the confirm button and captain view;
        // the list adapter is notified so list mode mirrors a choice made on the field.
        manageTeamSaved(true);
        changeCaptain(selected, athleteVO);
        manageButtonMountTeam();
        manageCaptainView();
        athleteAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClickAthleteField(final CustomViewAthleteField customViewAthleteField, final AthleteVO athleteVO) {
        this.customViewAthleteFieldClicked = customViewAthleteField;
        this.athleteClicked = athleteVO;
        // While open, the bottom sheet offers details, captain and sell for the tapped athlete; in
        // any other state it goes straight to athlete details with a tracking event.
        if (isOpened()) {
            athleteBottomSheet.show(athleteClicked, isCaptain(athleteClicked), this, getFragmentManager(), "tag");
        } else {
            trackingEvent("escalacao e mercado", "detalhes do jogador", "listagem jogadores");
            redirectToAthleteDetails(athleteVO);
        }
    }

    @Override
    public void onLongClickAthleteField(final CustomViewAthleteField customViewAthleteField, final AthleteVO athleteVO, final boolean selected) {
        // Do nothing
    }

    @Override
    public void onClickField(final View view) {
        switch (view.getId()) {
            case R.id.custom_view_field_image_button_share:
                // Sharing goes through the permission check first, which generates the field image
                // when allowed.
                needsPermissionShare();
                break;
            case R.id.custom_view_field_content_child:
                unselectAllAthletes();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickTooManyRequests(int type, int origin) {
        // After the base handling and tracking, the same origin that raised the error decides what
        // is retried: market status for LINE_UP, team mounting for LINE_UP_MOUNTING.
        super.onClickTooManyRequests(type, origin);
        trackingEvent("alertas", "est\u00e1dio cheio", "escalacao");
        switch (origin) {
            case BaseErrorEvent.LINE_UP:
                presenter.retryMarketStatus();
                break;
            case BaseErrorEvent.LINE_UP_MOUNTING:
                presenter.mountTeam();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickDialog(final Morpheus morpheus, final View v) {
        // The cancelable dialog's action button is dispatched by tag together with the dialog
        // object, the non-cancelable one by tag alone. Cancel or a tap on the dialog root closes
        // the dialog; cancelling the tactics dialog also moves the spinner back to the saved
        // scheme, undoing the user's pick.
        switch (v.getId()) {
            case R.id.custom_dialog_button_action:
                manageCancelableDialogActionButton(morpheus, v.getTag());
                break;
            case R.id.dialog_non_cancelable_button_action:
                manageDefaultDialogActionButton(v.getTag());
                break;
            case R.id.custom_dialog_button_cancel:
            case R.id.custom_dialog_content_root:
                if (v.getTag() != null) {
                    int tag = (int) v.getTag();
                    if (tag == SELL_TEAM_CANCEL_TAG) {
                        trackingEvent("alertas", "vender todo mundo", "cancelar");
                    } else if (tag == CHANGE_TACTICS_TAG) {
                        updateSelectedScheme();
                    }
                }
                DialogLoader.hideDialog(morpheus, true);
                getMorpheusDialog().hideCancelableDialog();
                break;
            default:
                break;
        }
    }

    void clickMatches() {
        redirectToMatchesActivity();
    }

    void needsPermissionShare() {
        // Above API level 22, where permissions are granted at runtime, storage permission must be
        // held before generateImageField; without it a dialog explains the need and its action
        // button requests the permission under ASK_PERMISSION_TAG. Older versions generate the
        // image directly. On newer versions with no context nothing happens.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (getContext() != null) {
                if (getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    DialogLoader
                            .baseCancelable(getContext(), R.drawable.vector_warning,
                                    getString(R.string.fragment_line_up_dialog_feedback_ask_permission_text_view_title),
                                    getString(R.string.fragment_line_up_dialog_feedback_ask_permission_text_view_description))
                            .addButton(R.id.custom_dialog_button_action, R.drawable.ripple_green,
                                    R.string.fragment_line_up_dialog_feedback_ask_permission_button_ok_go_it)
                            .addClickToView(R.id.custom_dialog_button_action, (morpheus, v) -> {
                                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, ASK_PERMISSION_TAG);
                                DialogLoader.hideDialog(morpheus, true);
                            })
                            .addClickToView(R.id.custom_dialog_button_cancel, this)
                            .show();
                } else {
                    customViewField.generateImageField();
                    // The share tracking event is sent only on these direct paths; generation
                    // after a granted request in onRequestPermissionsResult sends none.
                    trackingEvent("compartilhamento", "campinho");
                }
            }
        } else {
            customViewField.generateImageField();
            trackingEvent("compartilhamento", "campinho");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case ASK_PERMISSION_TAG:
                // Only the first result is read since one permission is requested; an empty result
                // array counts as denial and shows the dialog that leads to the app settings.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    customViewField.generateImageField();
                } else {
                    getMorpheusDialog().showNeverAskPermissionAgainDialog(this, NEVER_ASK_PERMISSION_TAG);
                }
                break;
            default:
                break;
        }
    }

    void loadScoredAthletes() {
        // Opens the scored-athletes screen with a slide-in-from-top animation.
        ScoredAthletesActivity_.intent(this).start().withAnimation(R.anim.slide_in_top, R.anim.anim_screen_slide_out_bottom);
    }

    @Override
    public void onItemClick(final View view, final int position) {
        // Negative positions are ignored. Details open for any athlete whose position id is not 6;
        // the two row layouts differ only in the EXTRA_ATHLETE_TYPE sent, 3030 or 1010. Here
        // EXTRA_POSITION carries the adapter position, while redirectToAthleteDetails sends the
        // athlete's position id.
        if (position >= 0) {
            switch (view.getId()) {
                case R.id.view_holder_athlete_partial_content_root:
                    if (athleteAdapter.get(position).getPositionId() != 6) {
                        trackingEvent("escalacao e mercado", "detalhes do jogador", "listagem jogadores");
                        AthleteDetailsActivity_.intent(this)
                                .extra("EXTRA_ATHLETE", athleteAdapter.get(position))
                                .extra("EXTRA_ATHLETE_TYPE", 3030)
                                .extra("EXTRA_POSITION", position)
                                .extra("EXTRA_CAPTAIN", elravex.getPartialCaptainId())
                                .start()
                                .withAnimation(R.anim.slide_in_left, R.anim.slide_out_left);
                    }
                    break;
                case R.id.view_holder_athlete_line_up_content_root:
                    if (athleteAdapter.get(position).getPositionId() != 6) {
                        trackingEvent("escalacao e mercado", "detalhes do jogador", "listagem jogadores");
                        AthleteDetailsActivity_.intent(this)
                                .extra("EXTRA_ATHLETE", athleteAdapter.get(position))
                                .extra("EXTRA_ATHLETE_TYPE", 1010)
                                .extra("EXTRA_POSITION", position)
                                .extra("EXTRA_CAPTAIN", elravex.getPartialCaptainId())
                                .start()
                                .withAnimation(R.anim.slide_in_left, R.anim.slide_out_left);
                    }
                    break;
                case R.id.custom_view_athlete_resume_image_button_captain:
                    // Same steps as onCaptain, but the field view also receives the new captain id
                    // and is redrawn, since this click came from the list.
                    manageTeamSaved(true);
                    changeCaptain(view.isSelected(), athleteAdapter.get(position));
                    manageButtonMountTeam();
                    manageCaptainView();
                    customViewField
                            .captainId(elravex.getPartialCaptainId())
                            .notifyDataSetChanged();
                    athleteAdapter.notifyDataSetChanged();
                    break;
                case R.id.custom_view_athlete_resume_button_action:
                case R.id.custom_view_athlete_resume_image_view_exclude_athlete:
                    // Both the action button and the exclude icon sell the row's athlete by id.
                    sellAthlete(athleteAdapter.get(position));
                    manageCaptainView();
                    break;
                case R.id.custom_view_athlete_empty_button_add:
                    // Marks the team changed and opens the market for the position of the empty
                    // row's entry.
                    manageTeamSaved(true);
                    redirectToMarket(athleteAdapter.get(position));
                    break;
                default:
                    break;
            }
        }
    }

    void clickField() {
        // Does nothing when the field is already shown, which also avoids a duplicate tracking
        // event.
        if (viewSwitcher.getCurrentView() != customViewField) {
            checkButtonField();
            showSoccerField();
            manageCaptainView();
            trackingEvent("escalacao e mercado", "visualizacao do time", "campo");
        }
    }

    void clickList() {
        // Same guard for the list: no mode change and no tracking when the list is already
        // displayed.
        if (viewSwitcher.getCurrentView() != recyclerView) {
            checkButtonList();
            showSoccerList();
            manageCaptainView();
            trackingEvent("escalacao e mercado", "visualizacao do time", "lista");
        }
    }

    void clickSellAllAthletes() {
        // Selling all always goes through the confirmation dialog; the sale itself runs in the
        // SELL_TEAM_TAG case.
        showSellTeamDialog();
    }

    /**
     * Confirming the team goes straight to the presenter; its errors come back with origin
     * LINE_UP_MOUNTING.
     */
    void clickMountTeam() {
        presenter.mountTeam();
    }

    void onTacticsChanged(int resultCode) {
        // A non-OK result puts the spinner back on the saved scheme. An OK result applies the
        // spinner's current tactic to the partial athlete list, with the presenter registered
        // first.
        if (resultCode != Activity.RESULT_OK) {
            updateSelectedScheme();
        } else {
            TacticVO tacticVO = tacticsAdapter.get(spinner.getSelectedItemPosition());
            presenter.register();
            presenter.changeTactics(tacticVO, elravex.getPartialAthleteList());
            trackingEvent("escalacao e mercado", "alterar esquema tatico", tacticVO.getName());
        }
    }

    void onAthleteBought(int resultCode) {
        // Only result code 2143 re-registers the presenter and updates the team; any other code
        // leaves the screen as it is.
        if (resultCode == 2143) {
            presenter.register();
            presenter.updateTeamAfterBuying();
        }
    }

    private List<String> joinAllAthleteToBeSold(final int goalKeeperQtd, final int lateralQtd, final int forwardQtd,
                                                final int midFielderQtd, final int defenderQtd, final int technicianQtd) {
        // All six plural texts are built, but each is added only for a count above zero, in the
        // order goalkeeper, lateral, forward, midfielder, defender, technician. Example: counts of
        // 0 goalkeepers, 1 lateral and 2 midfielders give a list of the lateral text followed by
        // the midfielder text.
        String pleuralGoalKeeperText = getResources().getQuantityString(R.plurals.fragment_line_up_scheme_plurals_goal_keeper,
                goalKeeperQtd, goalKeeperQtd);
        String pleuralLateralText = getResources().getQuantityString(R.plurals.fragment_line_up_scheme_plurals_lateral,
                lateralQtd, lateralQtd);
        String pleuralDefenderText = getResources().getQuantityString(R.plurals.fragment_line_up_scheme_plurals_defender,
                defenderQtd, defenderQtd);
        String pleuralMidFielderText = getResources().getQuantityString(R.plurals.fragment_line_up_scheme_plurals_mid_fielder,
                midFielderQtd, midFielderQtd);
        String pleuralForwardText = getResources().getQuantityString(R.plurals.fragment_line_up_scheme_plurals_forward,
                forwardQtd, forwardQtd);
        String pleuralTechnicianText = getResources().getQuantityString(R.plurals.fragment_line_up_scheme_plurals_technician,
                technicianQtd, technicianQtd);
        List<String> textList = new ArrayList<>();

        if (goalKeeperQtd > 0) {
            textList.add(pleuralGoalKeeperText);
        }

        if (lateralQtd > 0) {
            textList.add(pleuralLateralText);
        }

        if (forwardQtd > 0) {
            textList.add(pleuralForwardText);
        }

        if (midFielderQtd > 0) {
            textList.add(pleuralMidFielderText);
        }

        if (defenderQtd > 0) {
            textList.add(pleuralDefenderText);
        }

        if (technicianQtd > 0) {
            textList.add(pleuralTechnicianText);
        }
        return textList;
    }

    private void redirectToAthleteDetails(AthleteVO athleteVO) {
        // EXTRA_ATHLETE_TYPE is 3030 when closed or when elravex.isGameOver() is true, otherwise
        // 1010; EXTRA_POSITION is the athlete's position id.
        AthleteDetailsActivity_.intent(this)
                .extra("EXTRA_ATHLETE", athleteVO)
                .extra("EXTRA_ATHLETE_TYPE", isClosed() || elravex.isGameOver() ? 3030 : 1010)
                .extra("EXTRA_POSITION", athleteVO.getPositionId())
                .extra("EXTRA_CAPTAIN", elravex.getPartialCaptainId())
                .start()
                .withAnimation(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    /**
     * Example: items A, B and C join to "A, B, C"; lastIndexOf finds the second COMMA, which
     * becomes AND, giving "A, B e C". A single item has no COMMA and stays as it is. The result
     * fills the fragment_line_up_dialog_sell_athlete format.
     */
    private String builderTextLeftPositionToBeSold(List<String> textList) {
        String text = TextUtils.join(COMMA, textList);
        int lastIndexOfComma = text.lastIndexOf(COMMA);
        if (lastIndexOfComma >= 0) {
            StringBuilder description = new StringBuilder(text);
            description.replace(lastIndexOfComma, lastIndexOfComma + COMMA.length(), AND);
            text = description.toString();
        }
        return getString(R.string.fragment_line_up_dialog_sell_athlete, text);
    }

    /**
     * Returns the first athlete whose id equals the captain id, or null when the id or list is
     * null or nothing matches.
     */
    private AthleteVO extractCaptain(final Integer athleteCaptainID, final List<AthleteVO> athleteVOS) {
        if (athleteCaptainID != null && athleteVOS != null) {
            for (AthleteVO athleteVO : athleteVOS) {
                if (athleteVO.getAthleteId() == athleteCaptainID) {
                    return athleteVO;
                }
            }
        }
        return null;
    }

    private void sellAthlete(AthleteVO athleteVO) {
        presenter.sellAthlete(athleteVO.getAthleteId());
    }

    /**
     * Collects the indexes in the partial athlete list of entries with the same position id and
     * type 4040. Example: if entries 3 and 5 match, REMAINING_POSITIONS is [3, 5]; a null list
     * sends an empty list. The result returns under MARKET_REQUEST_CODE.
     */
    private void redirectToMarket(AthleteVO athleteVO) {
        ArrayList<Integer> positions = new ArrayList<>();
        List<AthleteVO> partialAthletes = elravex.getPartialAthleteList();
        if (partialAthletes != null) {
            for (int i = 0; i < partialAthletes.size(); i++) {
                AthleteVO athlete = partialAthletes.get(i);
                if (athlete.getPositionId() == athleteVO.getPositionId()
                        && athlete.getType() == 4040) {
                    positions.add(i);
                }
            }
        }
        MarketActivity_.intent(this)
                .extra("POSITION_ID", athleteVO.getPositionId())
                .extra("REMAINING_POSITIONS", positions)
                .extra("POSITION_NAME", athleteVO.getPositionName())
                .extra("MATCHES_OBJECT", matchesVO)
                .startForResult(MARKET_REQUEST_CODE)
                .withAnimation(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    private void updateSelectedScheme() {
        // Scheme ids sit one above spinner positions, so id 3 selects position 2; -1 leaves the
        // spinner unchanged.
        if (elravex.getPartialSchemeId() != -1) {
            spinner.setSelection(elravex.getPartialSchemeId() - 1);
        }
    }

    /**
     * Counts adapter entries whose type is not 4040 and needs more than one. Example: one such
     * entry gives false, two give true.
     */
    private boolean enableToBeSold() {
        int notTechnicians = 0;
        for (AthleteVO athleteVO : athleteAdapter.getList()) {
            if (athleteVO.getType() != 4040) {
                notTechnicians++;
            }
        }
        return notTechnicians > 1;
    }

    private boolean isCaptainSelected() {
        // A captain counts as selected whenever elravex holds any non-null captain id.
        return elravex.getPartialCaptainId() != null;
    }

    private boolean containsAthlete(AthleteVO athleteVO, List<AthleteVO> athleteVOList) {
        for (AthleteVO athleteFromList : athleteVOList) {
            if (athleteVO.getAthleteId() == athleteFromList.getAthleteId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The team is incomplete as soon as any entry has type 4040; a null list counts as complete.
     */
    private boolean isCurrentTeamCompleted() {
        List<AthleteVO> currentTeam = elravex.getPartialAthleteList();
        if (currentTeam != null) {
            for (AthleteVO athleteVO : currentTeam) {
                if (athleteVO.getType() == 4040) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Status 1 means isOpened and status 2 means isClosed; a null status or any other value makes
     * both false, so screens relying on them show neither state.
     */
    private boolean isOpened() {
        return elravex.getMarketStatusVO() != null && elravex.getMarketStatusVO().getMarketStatus() == 1;
    }

    private boolean isClosed() {
        return elravex.getMarketStatusVO() != null && elravex.getMarketStatusVO().getMarketStatus() == 2;
    }

    /**
     * CHECK_LINE_UP_TAG also tells the presenter the mounted-team dialog was dismissed; null or
     * other tags are ignored.
     */
    private void manageDefaultDialogActionButton(final Object tag) {
        if (tag != null) {
            int int_tag = (int) tag;
            switch (int_tag) {
                case CHECK_LINE_UP_TAG:
                    this.getMorpheusDialog().hideDefaultDialog();
                    presenter.mountedTeamDialogDismissed();
                    break;
                case ASK_PERMISSION_TAG:
                    this.getMorpheusDialog().hideDefaultDialog();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * MOUNT_TEAM_TAG retries mounting; CHANGE_TACTICS_TAG opens the sell-player screen with the
     * spinner's tactic under SELL_PLAYER_REQUEST_CODE; SELL_TEAM_TAG sells all athletes;
     * NEVER_ASK_PERMISSION_TAG opens the app details settings for the package in the URI, where
     * the permission can be granted by hand.
     */
    private void manageCancelableDialogActionButton(final Morpheus morpheus, final Object tag) {
        if (tag != null) {
            switch ((int) tag) {
                case MOUNT_TEAM_TAG:
                    getMorpheusDialog().hideCancelableDialog();
                    presenter.mountTeam();
                    break;
                case CHANGE_TACTICS_TAG:
                    getMorpheusDialog().closeDialog();
                    SellPlayerActivity_.intent(this)
                            .extra(EXTRA_TACTIC, tacticsAdapter.get(spinner.getSelectedItemPosition()))
                            .startForResult(SELL_PLAYER_REQUEST_CODE)
                            .withAnimation(R.anim.slide_in_top, R.anim.anim_screen_slide_out_bottom);
                    break;
                case SELL_TEAM_TAG:
                    DialogLoader.hideDialog(morpheus, true);
                    trackingEvent("alertas", "vender todo mundo", "confirmar");
                    presenter.sellAllAthletes();
                    break;
                case NEVER_ASK_PERMISSION_TAG:
                    this.getMorpheusDialog().closeDialog();
                    startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:br.com.ralratro.cartolafc")));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Selecting makes this athlete captain, replacing any previous one; deselecting clears the
     * captain only if this athlete holds it, so deselecting anyone else keeps the current captain.
     */
    private void changeCaptain(boolean selected, AthleteVO athleteVO) {
        if (selected) {
            elravex.setPartialCaptainId(athleteVO.getAthleteId());
        } else if (isCaptain(athleteVO)) {
            elravex.setPartialCaptainId(null);
        }
    }

    private boolean isCaptain(AthleteVO athleteVO) {
        return elravex.getPartialCaptainId() != null && elravex.getPartialCaptainId() == athleteVO.getAthleteId();
    }

    /**
     * Both buttons carry tags: the action tag leads to the sell-all case, and the cancel tag makes
     * onClickDialog send the cancel tracking event before hiding the dialog.
     */
    private void showSellTeamDialog() {
        if (getContext() != null) {
            DialogLoader
                    .baseCancelable(getContext(), R.drawable.vector_sell_team, R.string.sell_all, R.string.dialog_sell_team_description)
                    .addButton(R.id.custom_dialog_button_action, R.drawable.ripple_red, R.string.dialog_feedback_sell_all_button)
                    .addClickToView(R.id.custom_dialog_button_action, this)
                    .addClickToView(R.id.custom_dialog_button_cancel, this)
                    .addTag(R.id.custom_dialog_button_action, new Morpheus.Tag(SELL_TEAM_TAG))
                    .addTag(R.id.custom_dialog_button_cancel, new Morpheus.Tag(SELL_TEAM_CANCEL_TAG))
                    .show();
        }
    }

    /**
     * Rebuilds the whole screen from cached fields: loading indicators off, error view hidden,
     * market status redrawn with the cached team and prices, then either tactics and athletes are
     * replayed or an empty field is built. The visibility managers run last because they read the
     * state restored above. With a null cached team, fillMarketStatus redraws nothing.
     */
    private void fillFields() {
        hideProgress();
        hideLoadingDialog();
        hideSwipeRefreshLayout();
        hideErrorView();
        fillMarketStatus(elravex.getMarketStatusVO(), myTeamVO, safePrice, teamPrice);
        // Tactics are replayed before athletes; a null tacticVOList leaves the spinner adapter
        // unchanged.
        if (athleteList != null && teamMounted) {
            insertAllTactics(tacticVOList);
            insertAllItems(athleteList);
        } else {
            manageEmptyField();
        }
        // Mode restoration comes before showViewSwitcher, so the switcher appears already on the
        // remembered child.
        manageLineUpMode();
        showViewSwitcher();
        showMarketStatus();
        manageCaptainView();
        manageButtonsFooter();
        manageButtonMountTeam();
        manageSellAll();
        manageSpinner();
    }
}
