/*
 * Loads the user's team and the scored friends for either of two screens and shows them on
 * whichever view is attached. Loading is a chain of main-thread bus handlers: the market open and
 * closed handlers ask for the user's team, the team event is kept and asks for tactics, tactics
 * ask for the scored friends, and the scored-friends event or its empty-state twin fills the
 * screen. The filling handlers check compareTeamsView first, so once that view is attached it
 * takes precedence over friendsTeamsView. The kept team event may carry an invalid-cache error,
 * which is reported once the friends' tab is filled.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.domain.FriendsService;
import br.com.ralratro.cartolafc.domain.MarketStatusService;
import br.com.ralratro.cartolafc.domain.TeamService;
import br.com.ralratro.cartolafc.model.entities.MarketClosedEvent;
import br.com.ralratro.cartolafc.model.event.MarketOpenEvent;
import br.com.ralratro.cartolafc.model.event.RecoveredFriendsEmptyStateEvent;
import br.com.ralratro.cartolafc.model.event.RecoveredMyTeamEvent;
import br.com.ralratro.cartolafc.model.event.RecoveredScoredFriendsEvent;
import br.com.ralratro.cartolafc.model.event.RecoveredTacticsEvent;
import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.presentation.ui.fragment.CompareTeamsView;
import br.com.ralratro.cartolafc.presentation.ui.fragment.FriendsTeamsView;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendsPresenterImpl extends BasePresenterImpl implements FriendsPresenter {

    /**
     * Package-visible so these services can be assigned from outside this class; null until then.
     */
    FriendsService friendsService;
    TeamService teamService;
    MarketStatusService marketStatusService;
    private FriendsTeamsView friendsTeamsView;
    /** Set instead of friendsTeamsView when the older compare-teams page shows the results. */
    private CompareTeamsView compareTeamsView;
    /** The page's pro flag: a pro user may follow 20 friends, the others 10. */
    private boolean isPro;
    /**
     * Set through setErrorPresenter and used only to report an invalid-cache error.
     */
    private com.selvoro.cartolafc.error.presenter.ErrorPresenter errorPresenter;
    /**
     * Holds the latest team event until the next fill of the friends' tab reads it; a newer team
     * event arriving first replaces it.
     */
    private RecoveredMyTeamEvent recoveredMyTeamEvent = null;

    @Override
    public void attachView(FriendsTeamsView friendsTeamsView) {
        this.friendsTeamsView = friendsTeamsView;
        this.friendsTeamsView.setupSwipeRefreshLayout();
        this.friendsTeamsView.setupRecyclerView();
        this.friendsTeamsView.setupAd();
        tracking.sendScreen("#!/comparacao-de-times/inicio");
    }

    @Override
    public void attachView(CompareTeamsView compareTeamsView) {
        this.compareTeamsView = compareTeamsView;
        // Unlike the friends' tab attach, no screen is tracked here.
        compareTeamsView.setupDrawables();
        compareTeamsView.setupTypeFace();
        compareTeamsView.setupRecyclerView();
        compareTeamsView.setupSwipeRefreshLayout();
    }

    @Override
    public void sendScreenCompareTeams(String screen) {
        tracking.sendScreen(screen);
    }

    /**
     * The page's first load: the progress over a hidden list, then the same chain as the friends'
     * tab (market status, my team, tactics, scored friends). isPro marks the header and sets how
     * many friends the empty list's dialog offers to follow.
     */
    @Override
    public void getUpdatedFriends(boolean isPro) {
        // Stored so the empty-state handler can later choose the dialog's count from it.
        this.isPro = isPro;
        compareTeamsView.showImagePro(isPro);
        compareTeamsView.hideContentSwipeRefresh();
        compareTeamsView.showProgress();
        compareTeamsView.getMarketStatusFromFriends();
    }

    /** A pull to refresh: the shown friends are loaded again behind the refresh indicator. */
    @Override
    public void updateFriends(ArrayList<MyTeamVO> friends) {
        // Swiping stays disabled until showComparableFriends turns it back on, so another pull
        // cannot start a second load meanwhile.
        compareTeamsView.disableSwipeRefreshLayout();
        compareTeamsView.showSwipeRefreshLayout();
        compareTeamsView.getMarketStatusFromFriends();
    }

    /** A friend is compared only when their team has athletes to compare, as on the friends' tab. */
    @Override
    public void validateClick(MyTeamVO friend) {
        if (friend.getAthletesList() != null && !friend.getAthletesList().isEmpty()) {
            compareTeamsView.clickToCompareFriend(friend);
        }
    }

    @Override
    public void register() {
        bus.getService().register(this);
        // The team and friends services are registered and unregistered together with the
        // presenter; marketStatusService is neither.
        teamService.register();
        friendsService.register();
    }

    @Override
    public void unregister() {
        bus.getService().unregister(this);
        teamService.unregister();
        friendsService.unregister();
    }

    @Override
    public void recoverMarketStatus() {
        // Every service call in this class passes the same value, 10180.
        marketStatusService.recoverMarketStatus(10180);
    }

    @Override
    public void refreshMarketStatus() {
        // Refresh keeps the shown list and adds a loading dialog, while retry hides the list,
        // empty state, error view and ad behind the full progress; both work only through
        // friendsTeamsView, so that view must be attached.
        this.friendsTeamsView.showLoadingDialog();
        marketStatusService.recoverMarketStatus(10180);
    }

    @Override
    public void retryMarketStatus() {
        this.friendsTeamsView.hideRecyclerView();
        this.friendsTeamsView.hideEmptyState();
        this.friendsTeamsView.hideErrorView();
        this.friendsTeamsView.showProgress();
        this.friendsTeamsView.hideAd();
        marketStatusService.recoverMarketStatus(10180);
    }

    @Override
    public void recoverMyTeam() {
        teamService.recoverMyTeam(10180);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadRecoveredFriendsEmptyStateEvent(RecoveredFriendsEmptyStateEvent event) {
        // On the compare-teams page an empty result still fills the header with the user's team
        // and shows an empty list, then offers the follow dialog.
        if (compareTeamsView != null) {
            showComparableFriends(event.getMyTeamVO(), new ArrayList<MyTeamVO>());
            // Passes resource ids from R.integer, not plain ints.
            compareTeamsView.showDialogEmptyList(isPro ? R.integer.number_twenty : R.integer.number_ten);
            return;
        }
        // The friends' tab hides every loading, error and list view before showing the team
        // header, the empty state and the ad.
        this.friendsTeamsView.hideSwipeRefreshLayout();
        this.friendsTeamsView.hideLoadingDialog();
        this.friendsTeamsView.hideErrorView();
        this.friendsTeamsView.hideProgress();
        this.friendsTeamsView.hideRecyclerView();
        this.friendsTeamsView.hideContentData();
        this.friendsTeamsView.showMyTeam(event.getMyTeamVO());
        this.friendsTeamsView.shouldShowInterstitial();
        this.friendsTeamsView.showEmptyState();
        this.friendsTeamsView.showAdIfUserIsFree();
        // Only the friends' tab paths report the cache error; the compare-teams branches return
        // before reaching this call.
        handleInvalidCacheMessage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadRecoveredScoredFriendsEvent(RecoveredScoredFriendsEvent event) {
        if (compareTeamsView != null) {
            // The complete list, without the advertising row (a team-less item).
            ArrayList<MyTeamVO> friends = new ArrayList<>();
            for (MyTeamVO friend : event.getCompleteFriendVOList()) {
                // For example, a complete list of six items where one has no team gives five rows
                // on the page.
                if (friend.getTeamVO() != null) {
                    friends.add(friend);
                }
            }
            showComparableFriends(event.getMyTeamVO(), friends);
            return;
        }
        // The friends' tab stores the complete list and the ad info on the view but inserts
        // getFriendVOList, a separate list taken from the same event.
        this.friendsTeamsView.hideLoadingDialog();
        this.friendsTeamsView.hideSwipeRefreshLayout();
        this.friendsTeamsView.hideErrorView();
        this.friendsTeamsView.hideProgress();
        this.friendsTeamsView.hideEmptyState();
        this.friendsTeamsView.hideAd();
        this.friendsTeamsView.storageCompleteFriendsList(event.getCompleteFriendVOList());
        this.friendsTeamsView.setAdInfo(event.getAdInfo());
        this.friendsTeamsView.insertAllItems(event.getFriendVOList());
        this.friendsTeamsView.showMyTeam(event.getMyTeamVO());
        this.friendsTeamsView.shouldShowInterstitial();
        this.friendsTeamsView.showRecyclerView();
        handleInvalidCacheMessage();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadMarketOpen(MarketOpenEvent event) {
        if (compareTeamsView != null) {
            // Only the compare-teams page changes its toolbar title; either way the user's team is
            // requested, just as for a closed market.
            compareTeamsView.setTitleToolbarOpen();
        }
        teamService.recoverMyTeam(10180);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadMarketClosed(MarketClosedEvent event) {
        if (compareTeamsView != null) {
            compareTeamsView.setTitleToolbarClosed();
        }
        teamService.recoverMyTeam(10180);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoveredMyTeamEvent(RecoveredMyTeamEvent recoveredMyTeamEvent) {
        this.recoveredMyTeamEvent = recoveredMyTeamEvent;
        // Tactics are requested only once the team has arrived, which keeps the chain in order.
        teamService.recoverTactics(10180);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoveredTacticsEvent(RecoveredTacticsEvent event) {
        friendsService.recoverScoredFriends(event.getTacticVOList(), 10180);
    }

    /** The compare-teams page: the user's team on the header, the friends in the list. */
    private void showComparableFriends(MyTeamVO myTeamVO, ArrayList<MyTeamVO> friends) {
        // The refresh indicator is hidden and swiping re-enabled here, ending the lock set in
        // updateFriends.
        compareTeamsView.hideProgress();
        compareTeamsView.hideSwipeRefreshLayout();
        compareTeamsView.enableSwipeRefreshLayout();
        // Without a team the header is left as it was and not shown, but the list is still
        // rebuilt.
        if (myTeamVO != null && myTeamVO.getTeamVO() != null) {
            compareTeamsView.setHeaderMyTeamViewTeamName(myTeamVO.getTeamVO().getTeamName());
            compareTeamsView.setHeaderMyTeamViewPlayerName(myTeamVO.getTeamVO().getPlayerName());
            compareTeamsView.setHeaderMyTeamViewPicture(myTeamVO.getTeamVO().getProfilePicture());
            compareTeamsView.setHeaderMyTeamViewShield(myTeamVO.getTeamVO().getShieldPicture());
            // A null score gets its own view call instead of a number.
            if (myTeamVO.getScore() != null) {
                compareTeamsView.setHeaderMyTeamViewPoints(myTeamVO.getScore());
            } else {
                compareTeamsView.setHeaderMyTeamViewPointsNull();
            }
            compareTeamsView.showHeader();
        }
        compareTeamsView.clearRecyclerView();
        compareTeamsView.insertAllItems(compareTeamsView.buildFriendsAdapter(friends));
        compareTeamsView.showContentSwipeRefresh();
    }

    private void handleInvalidCacheMessage() {
        // Only a stored event is checked, and it is reset even when it has no error, so each team
        // event is reported at most once.
        if (recoveredMyTeamEvent != null) {
            IOException ex = recoveredMyTeamEvent.getMyTeamInvalidCacheException();
            if (ex != null) {
                errorPresenter.presentInvalidCacheError(ex);
            }
            recoveredMyTeamEvent = null;
        }
    }

    @Override
    public void setErrorPresenter(com.selvoro.cartolafc.error.presenter.ErrorPresenter errorPresenter) {
        this.errorPresenter = errorPresenter;
    }
}
