/*
 * Drives the team details screen: requests go out through marketStatusService and
 * teamDetailsService, and answers come back as EventBus events handled on the main thread.
 * Handlers for MarketOpenEvent and MarketClosedEvent pick a round, fill the round selector and ask
 * for that round's matches. The match answer then arrives as a recovered, empty or first-round
 * event that decides which parts of the view are shown. attachView must run before any request or
 * event, since every method uses teamDetailsView, and register must be called for the handlers to
 * receive anything.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.ElravexApplication_;
import br.com.ralratro.cartolafc.common.Elravex;
import br.com.ralratro.cartolafc.common.Elravex_;
import br.com.ralratro.cartolafc.domain.MarketStatusService;
import br.com.ralratro.cartolafc.domain.TeamDetailsService;
import br.com.ralratro.cartolafc.model.entities.MarketClosedEvent;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.event.MarketOpenEvent;
import br.com.ralratro.cartolafc.model.event.RecoverTeamDetailsEmpty;
import br.com.ralratro.cartolafc.model.event.RecoverTeamDetailsFirstRoundEvent;
import br.com.ralratro.cartolafc.model.event.TeamDetailsRecoveredEvent;
import br.com.ralratro.cartolafc.presentation.ui.activity.TeamDetailsView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeamDetailsPresenterImpl extends BasePresenterImpl implements
        TeamDetailsPresenter {

    TeamDetailsService teamDetailsService;

    MarketStatusService marketStatusService;

    private TeamDetailsView teamDetailsView;
    /**
     * Fetched when the presenter is constructed, so ElravexApplication_.getInstance() is called at
     * construction time; isLoggedTeamDetails reads the logged team and the game-over flag from it.
     */
    private Elravex mElravex = Elravex_.getInstance_(ElravexApplication_.getInstance());

    @Override
    public void attachView(TeamDetailsView view, String screen) {
        // The view is stored first because every other method and handler calls teamDetailsView;
        // its setup steps then run, and the screen is reported under the fixed path "/#!/time/"
        // with the caller's screen value.
        this.teamDetailsView = view;
        teamDetailsView.setupToolbar();
        teamDetailsView.setupRecyclerView();
        teamDetailsView.setupSwipeRefreshLayout();
        teamDetailsView.setupRounds();

        tracking.sendScreen("/#!/time/", screen);
    }

    @Override
    public void register() {
        // Registers this object so its @Subscribe handlers get events, and registers
        // teamDetailsService as well; unregister reverses both, so the two calls should stay
        // paired.
        bus.getService().register(this);
        teamDetailsService.register();
    }

    @Override
    public void unregister() {
        bus.getService().unregister(this);
        teamDetailsService.unregister();
    }

    /**
     * Request Market Status
     */
    @Override
    public void recoverMarketStatus() {
        // Clears every content area, including the round info but not the error view, and shows
        // progress; retryMarketStatus differs only by hiding the error view instead of the round
        // info.
        teamDetailsView.hideRecyclerView();
        teamDetailsView.hideEmptyState();
        teamDetailsView.hideContentMainRoundInfo();
        teamDetailsView.hideContentData();
        teamDetailsView.showProgress();

        // 10090 is the same value the market handlers pass when they load a round's matches, while
        // a round picked by the user goes out with 10091.
        marketStatusService.recoverMarketStatus(10090);
    }

    @Override
    public void retryMarketStatus() {
        teamDetailsView.hideRecyclerView();
        teamDetailsView.hideEmptyState();
        teamDetailsView.hideErrorView();
        teamDetailsView.hideContentData();
        teamDetailsView.showProgress();

        marketStatusService.recoverMarketStatus(10090);
    }

    /**
     * Request matches by round
     * @param teamId
     * @param round
     */
    @Override
    public void recoverMatchesByRound(int teamId, int round) {
        // The loading dialog is hidden by each of the three team details handlers; the service
        // takes the round first and the team id second, the reverse of this method's parameters.
        teamDetailsView.showLoadingDialog();
        teamDetailsService.recoverMatchesByRound(round, teamId, 10091);
    }

    @Override
    public void refreshScored() {
        // Unlike recoverMarketStatus this hides nothing and shows no progress, so the current
        // content stays on screen while the request runs.
        marketStatusService.recoverMarketStatus(10090);
    }


    /**
     * SUBSCRIBES
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadMarketOpen(MarketOpenEvent event) {
        /**
         * INFO: Com o mercado aberto so podemos buscar ate a rodada anterior
         */
        int currentRound = event.getMarketStatusVO().getCurrentRound() == 1 ?
                event.getMarketStatusVO().getCurrentRound() : event.getMarketStatusVO().getCurrentRound() - 1;

        // currentRound is one behind the market's round except at round 1: round 5 requests round
        // 4 and calls setRoundSelected(3), while round 1 stays round 1 with setRoundSelected(0).
        // The round list is filled before the selection is set, and the team id is read back from
        // the view.
        teamDetailsView.insertRounds();
        teamDetailsView.setRoundSelected(currentRound - 1);
        teamDetailsService.recoverMatchesByRound(currentRound, teamDetailsView.getTeamId(), 10090);
    }

    /**
     * With the market closed the current round itself is loaded, so round 5 calls
     * setRoundSelected(4) and requests round 5; unlike the open case, the error view is hidden
     * first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadMarketClosed(MarketClosedEvent event) {
        int currentRound = event.getMarketStatusVO().getCurrentRound();

        teamDetailsView.hideErrorView();
        teamDetailsView.insertRounds();
        teamDetailsView.setRoundSelected(currentRound - 1);
        teamDetailsService
                .recoverMatchesByRound(currentRound, teamDetailsView.getTeamId(), 10090);
    }

    /**
     * Hides every loading and error indicator, including the swipe refresh spinner, then shows the
     * content, round info and list. getMyTeamVO and getTeamVO are dereferenced without checks, so
     * the event must carry a team with a TeamVO.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamDetailsRecoveredEvent(final TeamDetailsRecoveredEvent event) {
        MyTeamVO myTeamVO = event.getMyTeamVO();
        TeamVO teamVO = myTeamVO.getTeamVO();

        teamDetailsView.hideErrorView();
        teamDetailsView.hideLoadingDialog();
        teamDetailsView.hideProgress();
        teamDetailsView.hideSwipeRefreshLayout();
        teamDetailsView.hideEmptyState();

        teamDetailsView.showContentData();
        teamDetailsView.showContentMainRoundInfo();
        teamDetailsView.showRecyclerView();

        // Scored athletes and the partial come from TeamVO, but the points come from MyTeamVO.
        teamDetailsView.setupContentRoundInfo(
                teamVO.getScoredAthletes(), teamVO.getTeamPartial(), myTeamVO.getPoints()
        );

        // The VO is stored before setupHeader runs, the same order as in the empty and first-round
        // handlers, and the athlete list is inserted last.
        teamDetailsView.setMyTeamVO(myTeamVO);
        teamDetailsView.setupHeader();
        teamDetailsView.insertAllItems(myTeamVO.getAthletesList());
    }

    /**
     * Shows the content area with an empty state and no round info or list; the event's MyTeamVO
     * is still handed to the view, so setupHeader runs even when the round has no data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoverTeamDetailsEmpty(RecoverTeamDetailsEmpty event) {
        teamDetailsView.hideErrorView();
        teamDetailsView.hideProgress();
        teamDetailsView.hideLoadingDialog();
        teamDetailsView.hideContentMainRoundInfo();
        teamDetailsView.hideRecyclerView();
        teamDetailsView.hideSwipeRefreshLayout();

        teamDetailsView.showContentData();
        teamDetailsView.showEmptyState();

        teamDetailsView.setMyTeamVO(event.getMyTeamVO());
        teamDetailsView.setupHeader();
    }

    /**
     * Hides the same parts as the empty case, but showFirstRound takes the place of
     * showEmptyState; the header is again set up from the event's MyTeamVO.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoverTeamDetailsFirstRoundEvent(
            RecoverTeamDetailsFirstRoundEvent event) {
        teamDetailsView.hideErrorView();
        teamDetailsView.hideProgress();
        teamDetailsView.hideLoadingDialog();
        teamDetailsView.hideContentMainRoundInfo();
        teamDetailsView.hideRecyclerView();
        teamDetailsView.hideSwipeRefreshLayout();

        teamDetailsView.showContentData();
        teamDetailsView.showFirstRound();
        teamDetailsView.setMyTeamVO(event.getMyTeamVO());
        teamDetailsView.setupHeader();
    }

    /**
     * True only when the game is not over, the stored MyTeamVO and its TeamVO both exist, and the
     * team id equals the argument. The null checks come before getTeamId, so a missing team gives
     * false instead of an exception; with logged team 42, an argument of 42 gives true and 7 gives
     * false.
     */
    @Override
    public boolean isLoggedTeamDetails(int teamIdDetails) {
        MyTeamVO vo = mElravex.getMyTeamVO();
        return !mElravex.isGameOver() &&
                vo != null &&
                vo.getTeamVO() != null &&
                vo.getTeamVO().getTeamId() == teamIdDetails;
    }

}
