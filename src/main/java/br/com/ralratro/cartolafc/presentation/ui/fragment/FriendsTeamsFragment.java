/*
 * Drives the friends' teams screen. A presenter loads the market status, the user's own team and
 * the friends' teams, then calls back through FriendsTeamsView to switch between the list, empty,
 * error, progress and ad views. Call order matters: the presenter gets its error presenter in
 * onViewCreated, is attached in afterViews, is registered in onResume and is unregistered in
 * onPause. The user's team summary is a view added to the activity toolbar in onStart and removed
 * in onStop. Loaded lists and the own team stay in fields, so when getRestoreInstanceState() is
 * true onResume redraws them instead of requesting again.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.Elravex;
import br.com.ralratro.cartolafc.common.Interstitial;
import br.com.ralratro.cartolafc.extensions.ContextExtensionsKt;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent;
import br.com.ralratro.cartolafc.model.event.MarketStatusIdleEvent;
import br.com.ralratro.cartolafc.presentation.presenter.FriendsPresenter;
import br.com.ralratro.cartolafc.presentation.ui.activity.BaseActivity;
import br.com.ralratro.cartolafc.presentation.ui.activity.CompareTeamsActivity_;
import br.com.ralratro.cartolafc.presentation.ui.activity.HomeActivity;
import br.com.ralratro.cartolafc.presentation.ui.activity.HomeView;
import br.com.ralratro.cartolafc.presentation.ui.adapter.FriendsAdapter;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomEmptyView;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomErrorView;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewUserTeam;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewUserTeam_;

import com.brunovieira.morpheus.Morpheus;
import com.selvoro.cartolafc.advertisement.view.CustomViewAdvertising;
import com.selvoro.cartolafc.error.presenter.ErrorPresenter;
import com.selvoro.cartolafc.error.view.DefaultErrorView;
import com.selvoro.cartolafc.friends.search.ui.SearchFriendsTeamsActivity;
import com.selvoro.core.AdPageType;
import com.selvoro.domain.AdvertisementEntity;

import java.util.ArrayList;
import java.util.List;

public class FriendsTeamsFragment extends BaseFragment implements FriendsTeamsView {

    private static final int COMPARE_TEAMS = 4855;

    /**
     * The presenter, adapter, interstitial and elravex are set by the subclass's init_ from
     * getInstance_(getActivity()) before super.onCreate runs.
     */
    FriendsPresenter friendsPresenter;

    FriendsAdapter friendsAdapter;

    Interstitial interstitial;

    /**
     * Built in onCreate rather than found in the layout, so it survives view recreation; it stays
     * GONE until showMyTeam receives a team.
     */
    CustomViewUserTeam customViewUserTeam;

    RecyclerView recyclerView;

    CustomErrorView customErrorView;

    ContentLoadingProgressBar contentLoadingProgressBar;

    SwipeRefreshLayout swipeRefreshLayout;

    CustomEmptyView customEmptyView;

    CustomViewAdvertising customViewAdvertising;

    View spacer;

    Elravex elravex;

    /**
     * These fields are written to the saved-state Bundle by the subclass and read back in its
     * onCreate; fillFields redraws from friendsTeamVOList and myTeamVO.
     */
    ArrayList<MyTeamVO> friendsTeamVOList;
    /**
     * Filled by storageCompleteFriendsList and shown in full when the load-more button is clicked.
     */
    ArrayList<MyTeamVO> completeFriendsTeamVOList;
    String teamName;
    String playerName;
    String shieldPicture;
    String profilePicture;
    Double score;
    /**
     * Null until showMyTeam receives a team; while null, every row click opens the
     * team-not-mounted dialog instead of the comparison.
     */
    MyTeamVO myTeamVO;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        customViewUserTeam = CustomViewUserTeam_.build(getContext());
        customViewUserTeam.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setErrorPresenter();
    }

    private void setErrorPresenter() {
        // The snackbar container exists only when hosted by HomeActivity; under any other activity
        // no error presenter is set.
        CoordinatorLayout coordinatorLayout = getSnackbarContainer();
        if (coordinatorLayout != null) {
            DefaultErrorView defaultErrorView = new DefaultErrorView.Builder()
                    .setContainer(coordinatorLayout)
                    .setAnchor(R.id.bottom_navigation_view)
                    .build();

            ErrorPresenter errorPresenter = new ErrorPresenter.Builder()
                    .setErrorView(defaultErrorView)
                    .build();

            friendsPresenter.setErrorPresenter(errorPresenter);
        }
    }

    private CoordinatorLayout getSnackbarContainer() {
        FragmentActivity activity = getActivity();
        if (activity instanceof HomeActivity) {
            return ((HomeActivity) activity).getSnackbarContainer();
        }
        return null;
    }

    void afterViews() {
        setHasOptionsMenu(true);
        // Runs only after the subclass has bound the views, so presenter callbacks can touch
        // recyclerView and the other views safely.
        friendsPresenter.attachView(this);

        if (ContextExtensionsKt.isAccessibilityEnabled(getContext())) {
            spacer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        friendsPresenter.register();

        // Restored instance: redraw cached data instead of starting a new market status request.
        if (!getRestoreInstanceState()) {
            friendsPresenter.recoverMarketStatus();
        } else {
            fillFields();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        friendsPresenter.unregister();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Removes the toolbar view appended in onStart, so the next onStart does not add the same
        // view a second time.
        HomeView activity = (HomeView) getActivity();

        if (activity != null) {
            activity.removeViewFromToolbar(customViewUserTeam);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        BaseActivity activity = (BaseActivity) getActivity();

        if (activity != null) {
            // A known market status of 2 selects the _closed title resource; a missing status or
            // any other value selects the _open one.
            activity.setTitle(getString(elravex.getMarketStatusVO() != null
                    && elravex.getMarketStatusVO().getMarketStatus() == 2
                            ? R.string.navigation_view_menu_item_friends_closed  :
                                R.string.navigation_view_menu_item_friends_open));
            activity.onNavigationItemSelected(R.id.menu_navigation_drawer_item_friends);
        }

        HomeView homeView = (HomeView) getActivity();
        if (homeView != null) {
            homeView.setupDefaultLayoutParams(customViewUserTeam);
            homeView.appendViewToToolbar(customViewUserTeam);
        }
    }

    @Override
    public void onDestroyView() {
        // Detaching the adapter before the views are released unregisters the RecyclerView from
        // the adapter, which is kept in a field and reused when the view is recreated.
        recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    void clickAddTeam() {
        Intent intent = new Intent(getContext(), SearchFriendsTeamsActivity.class);
        startActivity(intent);
    }

    void onResultActions(int resultCode) {
        // Only result code 9872 triggers a refresh; every other result is ignored.
        if (resultCode == 9872) {
            friendsPresenter.refreshMarketStatus();
        }
    }

    @Override
    public void setupRecyclerView() {
        friendsAdapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(friendsAdapter);
        // With no item animator, a full list replacement from updateList is not animated.
        recyclerView.setItemAnimator(null);
    }

    @Override
    public void setupAd() {
        customViewAdvertising.build();
    }

    @Override
    public void setupSwipeRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void requestError(BaseErrorEvent baseErrorEvent) {
        // Only events with origin FRIENDS belong to this screen. All others are ignored.
        if (baseErrorEvent.getOrigin() == BaseErrorEvent.FRIENDS) {
            // An upgrade-required error redirects and skips the error view entirely.
            if (baseErrorEvent.getErrorType() == BaseErrorEvent.UPGRADE_REQUIRED) {
                redirectToUpdateRequired();
                return;
            }

            // The error view uses this fragment as its click listener, so its retry button reaches
            // onClick. Every other state is hidden before the error view is shown.
            customErrorView.click(this).type(baseErrorEvent.getErrorType()).build();
            hideSwipeRefreshLayout();
            hideLoadingDialog();
            hideProgress();
            hideEmptyState();
            hideAd();
            hideRecyclerView();
            showErrorView();
        }
    }

    @Override
    protected void marketStatusIdle(MarketStatusIdleEvent marketStatusIdleEvent) {
        if (marketStatusIdleEvent.getOrigin() == BaseErrorEvent.FRIENDS) {
            // Types 3, 4 and 5 redirect to maintenance, 6 reloads the user's team, and any other
            // type is ignored.
            switch (marketStatusIdleEvent.getType()) {
                case 3 :
                case 4 :
                case 5 :
                    redirectToMarketMaintenance();
                    break;

                case 6 :
                    friendsPresenter.recoverMyTeam();
                    break;
            }
        }
    }

    @Override
    public void showAdIfUserIsFree() {
        // Pro users never load or see the banner; for them it keeps whatever visibility it already
        // had.
        if (!elravex.isPro()) {
            customViewAdvertising.loadAd(AdPageType.FRIENDS);
            customViewAdvertising.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideAd() {
        customViewAdvertising.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        contentLoadingProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        contentLoadingProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void hideLoadingDialog() {
        getMorpheusDialog().hideLoadingDialog();
    }

    @Override
    public void showLoadingDialog() {
        getMorpheusDialog().showLoadingDialog(R.string.fragment_friends_teams_dialog_message);
    }

    @Override
    public void hideContentData() {
        // EMPTY METHOD FROM INTERFACE;
    }

    @Override
    public void showContentData() {
        // EMPTY METHOD FROM INTERFACE;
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
        // The number in the message comes from number_twenty for pro users and number_ten
        // otherwise.
        customEmptyView.message(getString(R.string.fragment_friends_teams_empty_state_description,
                getResources().getInteger(elravex.isPro() ? R.integer.number_twenty : R.integer.number_ten))).build();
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
    public void hideSwipeRefreshLayout() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMyTeam(MyTeamVO myTeamVO) {
        // Stored even when null, which is what makes onItemClick fall back to the dialog.
        this.myTeamVO = myTeamVO;
        if (myTeamVO != null && myTeamVO.getTeamVO() != null) {
            TeamVO team = myTeamVO.getTeamVO();
            MarketStatusVO marketStatusVO = elravex.getMarketStatusVO();

            // Copied into fields so they are saved with the instance state.
            teamName = team.getTeamName();
            playerName = team.getPlayerName();
            shieldPicture = team.getShieldPicture();
            profilePicture = team.getProfilePicture();
            score = myTeamVO.getScore();

            customViewUserTeam
                    .shieldPath(team.getShieldPicture())
                    .profilePath(team.getProfilePicture())
                    .teamName(team.getTeamName())
                    .userName(team.getPlayerName())
                    .scoredAthletes(team.getScoredAthletes())
                    .isPro(team.isPro())
                    .score(score)
                    .marketStatus(marketStatusVO != null ? marketStatusVO.getMarketStatus() : 1)
                    .build();

            customViewUserTeam.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void storageCompleteFriendsList(List<MyTeamVO> friendsTeamVOList) {
        // The cast requires the caller to pass an ArrayList; any other List type throws
        // ClassCastException.
        this.completeFriendsTeamVOList = (ArrayList<MyTeamVO>) friendsTeamVOList;
    }

    @Override
    public void shouldShowInterstitial() {
        // Shown only when the market status is known and not 1, and the user is not pro.
        if (elravex.getMarketStatusVO() != null && elravex.getMarketStatusVO().getMarketStatus() != 1
                && !elravex.isPro()) {
            interstitial.execute();
        }
    }

    @Override
    public void setAdInfo(AdvertisementEntity advertisementEntity) {
        friendsAdapter.setAdInfo(advertisementEntity);
    }

    @Override
    public void insertAllItems(List<MyTeamVO> friendsTeamVOList) {
        // Keeps a reference for fillFields and the saved state. Like storageCompleteFriendsList,
        // it requires an ArrayList.
        this.friendsTeamVOList = (ArrayList<MyTeamVO>) friendsTeamVOList;
        friendsAdapter.updateList(friendsTeamVOList);
    }

    @Override
    public void onRefresh() {
        // Ignores refresh callbacks while swipe-to-refresh is disabled.
        if (swipeRefreshLayout.isEnabled()) {
            friendsPresenter.recoverMarketStatus();
        }
    }

    @Override
    public void onClickTooManyRequests(int marketState, int origin) {
        // The base class handles the dialog first; the retry happens only for errors that came
        // from this screen.
        super.onClickTooManyRequests(marketState, origin);
        if (origin == BaseErrorEvent.FRIENDS) {
            friendsPresenter.retryMarketStatus();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The load-more button shares the item click path with team rows, so it is told apart by
        // view id.
        if (view.getId() != R.id.view_holder_load_more_button) {
            MyTeamVO myTeamVO = friendsAdapter.get(position);

            // Comparing needs both the user's own team and a friend team with at least one
            // athlete; otherwise a dialog explains the team is not mounted.
            if (this.myTeamVO != null && myTeamVO.getAthletesList() != null
                    && !myTeamVO.getAthletesList().isEmpty()) {

                CompareTeamsActivity_.intent(this)
                        .extra("FRIEND_TEAM_OBJECT", myTeamVO)
                        .extra("MY_TEAM_OBJECT", this.myTeamVO)
                        .start()
                        .withAnimation(R.anim.slide_in_top, R.anim.anim_screen_slide_out_bottom);
            } else {
                // This fragment is the dialog's listener, so its button lands in onClickDialog,
                // which just closes it.
                getMorpheusDialog().showTeamNotMountedDialog(this);
            }
        } else {
            // Replaces the displayed list with whatever storageCompleteFriendsList last received,
            // and keeps that list as friendsTeamVOList too.
            insertAllItems(completeFriendsTeamVOList);
        }
    }

    @Override
    public void onClickDialog(Morpheus morpheus, View view) {
        getMorpheusDialog().hideDefaultDialog();
    }

    @Override
    public void onClick(View view) {
        // Only the error view's retry button is handled; clicks on any other view do nothing.
        if (view.getId() == R.id.custom_view_error_button_retry) {
            friendsPresenter.retryMarketStatus();
        }
    }

    private void fillFields() {
        hideSwipeRefreshLayout();
        hideErrorView();
        hideProgress();
        hideEmptyState();

        // The ad stays hidden on a restore, because showAdIfUserIsFree is not called here.
        hideAd();

        showMyTeam(this.myTeamVO);

        // With no cached list, the recycler view keeps its current visibility.
        if (friendsTeamVOList != null) {
            insertAllItems(friendsTeamVOList);
            showRecyclerView();
        }
    }
}
