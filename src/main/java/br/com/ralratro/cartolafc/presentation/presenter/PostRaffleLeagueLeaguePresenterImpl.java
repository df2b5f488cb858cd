/*
 * Presents a league's post-draw page. It asks MarketStatusService for the market status, then
 * requests the league data from PostRaffleLeagueService with a code chosen by that status, and
 * fills the view from the LeaguePosRaffleVO that arrives on the bus. attachView must run before
 * register and before any event, because the handlers use the stored view without a null check.
 * register and unregister add or drop this presenter and both services together. The page methods
 * only work out arrow visibility and the target pager page; the view applies them. Most error
 * events hide progress and refresh and swap the content for an error screen.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.support.annotation.NonNull;

import br.com.ralratro.cartolafc.domain.LoginService;
import br.com.ralratro.cartolafc.domain.LoginServiceImpl;
import br.com.ralratro.cartolafc.domain.MarketStatusService;
import br.com.ralratro.cartolafc.domain.MarketStatusServiceImpl;
import br.com.ralratro.cartolafc.domain.PostRaffleLeagueLeagueServiceImpl;
import br.com.ralratro.cartolafc.domain.PostRaffleLeagueService;
import br.com.ralratro.cartolafc.model.entities.GameOverEmptyStateEvent;
import br.com.ralratro.cartolafc.model.entities.LeaguePosRaffleVO;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.event.ConnectionErrorEvent;
import br.com.ralratro.cartolafc.model.event.GenericErrorEvent;
import br.com.ralratro.cartolafc.model.event.HttpConflictEvent;
import br.com.ralratro.cartolafc.model.event.HttpErrorEvent;
import br.com.ralratro.cartolafc.model.event.MarketClosedFromParentEvent;
import br.com.ralratro.cartolafc.model.event.MarketGameOverFromParent;
import br.com.ralratro.cartolafc.model.event.MarketInUpdateFromParentEvent;
import br.com.ralratro.cartolafc.model.event.MarketOpenFromParentEvent;
import br.com.ralratro.cartolafc.model.event.MarketUnderMaintenanceFromParentEvent;
import br.com.ralratro.cartolafc.model.event.RequiredUpgradeEvent;
import br.com.ralratro.cartolafc.model.event.UnauthorizedErrorEvent;
import br.com.ralratro.cartolafc.presentation.ui.activity.PostRaffleLeagueView;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EBean
public class PostRaffleLeagueLeaguePresenterImpl extends BasePresenterImpl implements PostRaffleLeaguePresenter {

    /**
     * Held from attachView on; the handlers use it directly.
     */
    private PostRaffleLeagueView postRaffleLeagueView;

    /**
     * Used only to log the user out when an unauthorized error arrives.
     */
    @Bean(LoginServiceImpl.class)
    LoginService loginService;

    @Bean(MarketStatusServiceImpl.class)
    MarketStatusService marketStatusService;

    @Bean(PostRaffleLeagueLeagueServiceImpl.class)
    PostRaffleLeagueService postRaffleLeagueService;

    @Override
    public void attachView(@NonNull PostRaffleLeagueView postRaffleLeagueView) {
        this.postRaffleLeagueView = postRaffleLeagueView;
        this.postRaffleLeagueView.setTitle();
        this.postRaffleLeagueView.setupRefresh();
        this.postRaffleLeagueView.setButtonBackVisibility();
    }

    @Override
    public void register() {
        bus.getService().register(this);
        postRaffleLeagueService.register();
        marketStatusService.register();
    }

    @Override
    public void unregister() {
        bus.getService().unregister(this);
        postRaffleLeagueService.unregister();
        marketStatusService.unregister();
    }

    @Override
    public void getMarketStatus() {
        // This call only starts the lookup; the status events below choose the league request made
        // next.
        marketStatusService.getMarketStatusFromParent();
    }

    @Override
    public void checkArrowVisibility(int currentPage, int totalRounds) {
        if (currentPage == 0) {
            postRaffleLeagueView.hideLeftArrow();
            postRaffleLeagueView.showRightArrow();
        } else if (currentPage == totalRounds) {
            postRaffleLeagueView.hideRightArrow();
            postRaffleLeagueView.showLeftArrow();
        } else {
            postRaffleLeagueView.showLeftArrow();
            postRaffleLeagueView.showRightArrow();
        }
    }

    @Override
    public void previousPage(int currentPage, int totalRounds) {
        int newPage;
        // The page moves back only when currentPage lies in 0..totalRounds. With page 3 of 5 the
        // view goes to 2, while page 7 of 5 is passed back unchanged.
        if (currentPage >= 0 && currentPage <= totalRounds) {
            newPage = currentPage - 1;
        } else {
            newPage = currentPage;
        }
        postRaffleLeagueView.changeCurrentPage(newPage);
    }

    @Override
    public void nextPage(int currentPage, int totalRounds) {
        int newPage;
        // Uses the same range check as previousPage: page 2 of 5 becomes 3, and an out-of-range
        // page is kept as it is.
        if (currentPage >= 0 && currentPage <= totalRounds) {
            newPage = currentPage + 1;
        } else {
            newPage = currentPage;
        }
        postRaffleLeagueView.changeCurrentPage(newPage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketStatusOpenFromParent(@NonNull MarketOpenFromParentEvent marketOpenFromParent) {
        // Each market state requests the league with the slug the view holds and its own fixed
        // code. Open passes 1, closed 2, in update 3, maintenance 4, and both game-over events 6.
        postRaffleLeagueService.recoverLeaguePosRaffle(postRaffleLeagueView.getSlug(), 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketStatusClosedFromParent(@NonNull MarketClosedFromParentEvent marketClosedFromParent) {
        postRaffleLeagueService.recoverLeaguePosRaffle(postRaffleLeagueView.getSlug(), 2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketGameOverFromParent(MarketGameOverFromParent marketGameOverFromParent) {
        postRaffleLeagueService.recoverLeaguePosRaffle(postRaffleLeagueView.getSlug(), 6);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameOverEmptyState(GameOverEmptyStateEvent gameOverEmptyStateEvent) {
        // The empty-state event reuses the game-over code.
        postRaffleLeagueService.recoverLeaguePosRaffle(postRaffleLeagueView.getSlug(), 6);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketStatusInUpdateFromParent(@NonNull MarketInUpdateFromParentEvent marketInUpdateFromParentEvent) {
        postRaffleLeagueService.recoverLeaguePosRaffle(postRaffleLeagueView.getSlug(), 3);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketStatusUnderMaintenanceFromParent(@NonNull MarketUnderMaintenanceFromParentEvent marketUnderMaintenanceFromParent) {
        postRaffleLeagueService.recoverLeaguePosRaffle(postRaffleLeagueView.getSlug(), 4);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadLeaguePosRaffleEvent(@NonNull LeaguePosRaffleVO leaguePosRaffleVO) {
        LeagueVO leagueVO = leaguePosRaffleVO.getLeagueVO();
        // Progress, refresh and font are reset before any field is checked, so this happens even
        // when the league or owner team is missing.
        postRaffleLeagueView.hideProgress();
        postRaffleLeagueView.hideRefresh();
        postRaffleLeagueView.changeFontType();

        // A screen view is tracked only when a league is present. Each image or text is shown only
        // when it is non-null and non-empty, so a missing field leaves that part of the view
        // unchanged.
        if (leagueVO != null) {
            trackingService.sendScreen("#/suas-ligas/", leagueVO.getSlug());

            if (leagueVO.getImageCup() != null && !leagueVO.getImageCup().isEmpty()) {
                postRaffleLeagueView.showImageLeague(leagueVO.getImageCup());
            }

            if (leagueVO.getName() != null && !leagueVO.getName().isEmpty()) {
                postRaffleLeagueView.showLeagueName(leagueVO.getName());
            }

            if (leagueVO.getFullDate() != null && !leagueVO.getFullDate().isEmpty()) {
                postRaffleLeagueView.showLeagueDate(leagueVO.getFullDate());
            }

            if (leagueVO.getDescription() != null && !leagueVO.getDescription().isEmpty()) {
                postRaffleLeagueView.showLeagueDescription(leagueVO.getDescription());
            }
        }

        final TeamVO ownerTeamVO = leaguePosRaffleVO.getOwnerTeamVO();
        // The owner picture and name follow the same rule: null or empty values are skipped.
        if (ownerTeamVO != null) {

            if (ownerTeamVO.getProfilePicture() != null && !ownerTeamVO.getProfilePicture().isEmpty()) {
                postRaffleLeagueView.showImageUser(ownerTeamVO.getProfilePicture());
            }

            if (ownerTeamVO.getPlayerName() != null && !ownerTeamVO.getPlayerName().isEmpty()) {
                postRaffleLeagueView.showLeagueLeagueUserName(ownerTeamVO.getPlayerName());
            }
        }

        // The pager is built from the knockout key map first and only then moved to the response's
        // current item. Without knockout keys, changeCurrentPage is not called.
        if (leaguePosRaffleVO.getKnockoutKeysVO() != null) {
            postRaffleLeagueView.setupViewPager(postRaffleLeagueView.buildFragment(leaguePosRaffleVO.getKnockoutKeysVO()
                    .getKnStringListMap()));
            postRaffleLeagueView.changeCurrentPage(leaguePosRaffleVO.getCurrentItem());
        }

        // The content is shown in every case, even when all of the checks above were skipped.
        postRaffleLeagueView.showContentLeague();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadNetworkErrorEvent(@NonNull ConnectionErrorEvent connectionErrorEvent) {
        postRaffleLeagueView.hideProgress();
        postRaffleLeagueView.hideRefresh();
        // The content is hidden so that only the error screen remains. The generic handler does
        // the same steps but hides the content last.
        postRaffleLeagueView.hideContentLeague();
        postRaffleLeagueView.showErrorScreen(connectionErrorEvent.getMessage());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadGenericErrorEvent(@NonNull GenericErrorEvent genericErrorEvent) {
        postRaffleLeagueView.hideProgress();
        postRaffleLeagueView.hideRefresh();
        postRaffleLeagueView.showErrorScreen(genericErrorEvent.getMessage());
        postRaffleLeagueView.hideContentLeague();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadHttpErrorEvent(@NonNull HttpErrorEvent httpErrorEvent) {
        postRaffleLeagueView.hideProgress();
        postRaffleLeagueView.hideRefresh();
        postRaffleLeagueView.hideContentLeague();
        postRaffleLeagueView.showErrorScreen(httpErrorEvent.getMessage());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadConflictEvent(@NonNull HttpConflictEvent httpConflictEvent) {
        postRaffleLeagueView.hideProgress();
        postRaffleLeagueView.hideRefresh();
        postRaffleLeagueView.hideContentLeague();
        postRaffleLeagueView.showErrorScreen(httpConflictEvent.getMessage());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadUnauthorizedErrorEvent(@NonNull UnauthorizedErrorEvent unauthorizedErrorEvent) {
        // Logs out through the view's activity before showing the message. Progress and refresh
        // are left as they are.
        loginService.performLogout(postRaffleLeagueView.getActivity());
        postRaffleLeagueView.showUnauthorizedException(unauthorizedErrorEvent.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadRequiredUpgradeEvent(@NonNull RequiredUpgradeEvent requiredUpgradeEvent) {
        // Unlike the error handlers, this one leaves the league content visible.
        postRaffleLeagueView.hideProgress();
        postRaffleLeagueView.hideRefresh();
        postRaffleLeagueView.showRequiredUpgradeScreen(requiredUpgradeEvent.getMessage());
    }
}
