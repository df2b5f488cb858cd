/*
 * Drives the league screen: it passes user actions to the league, ranking and market-status
 * services and updates the view when their results come back as events on the shared bus. A load
 * starts with the market status; the market open or closed handler stores that status in the view
 * and calls view.recoverLeague, and a later RecoveredLordeTiaEvent or RecoveredLeagueByOrderEvent
 * fills the ranking and hides the progress indicators. Each successful league action ends in
 * refreshMarketStatus, so the same chain reloads the screen. attachView and setErrorPresenter must
 * come before the handlers run.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.domain.LordeTiaService;
import br.com.ralratro.cartolafc.domain.LeagueServiceImpl;
import br.com.ralratro.cartolafc.domain.MarketStatusService;
import br.com.ralratro.cartolafc.model.entities.LordeTiaRankingTeam;
import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.model.entities.MarketClosedEvent;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.RankingLeagueVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.event.AcceptInvitationEvent;
import br.com.ralratro.cartolafc.model.event.DeclineInvitationEvent;
import br.com.ralratro.cartolafc.model.event.LeaveLeagueSuccessfulEvent;
import br.com.ralratro.cartolafc.model.event.MarketOpenEvent;
import br.com.ralratro.cartolafc.model.event.ParticipationConfirmed;
import br.com.ralratro.cartolafc.model.event.RecoveredLordeTiaEvent;
import br.com.ralratro.cartolafc.model.event.RecoveredEmptyEvent;
import br.com.ralratro.cartolafc.model.event.RecoveredLeagueByOrderEvent;
import br.com.ralratro.cartolafc.model.event.RequestForParticipationSent;
import br.com.ralratro.cartolafc.presentation.ui.activity.LordeTiaView;

import com.selvoro.cartolafc.error.presenter.ErrorPresenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LordeTiaPresenterImpl extends BasePresenterImpl implements LordeTiaPresenter {

    private LordeTiaView view;
    /**
     * Not set by the generated factory; handleInvalidCacheMessage calls it whenever an event
     * carries a cache exception, so it must be set through setErrorPresenter first.
     */
    private ErrorPresenter errorPresenter;

    /**
     * The three services are filled in by LordeTiaPresenterImpl_.init_ through their own
     * getInstance_ factories.
     */
    @Bean
    LeagueServiceImpl leagueService;
    @Bean
    MarketStatusService marketStatusService;
    @Bean
    LordeTiaService classicService;

    @Override
    public void setErrorPresenter(ErrorPresenter errorPresenter) {
        this.errorPresenter = errorPresenter;
    }

    @Override
    public void attachView(LordeTiaView view) {
        this.view = view;

        this.view.setupToolbar();
        this.view.setupAd();
        this.view.setupRecyclerView();
        this.view.setupSpinner();
        this.view.setupSwipeRefreshLayout();
    }

    @Override
    public void register() {
        bus.getService().register(this);
        leagueService.register();
        classicService.register();
    }

    @Override
    public void unregister() {
        bus.getService().unregister(this);
        leagueService.unregister();
        classicService.unregister();
    }

    @Override
    public void recoverMarketStatus() {
        view.hideContentData();
        view.showProgress();

        marketStatusService.recoverMarketStatus(10050);
    }

    @Override
    public void refreshMarketStatus() {
        marketStatusService.recoverMarketStatus(10050);
    }

    @Override
    public void acceptAgeOfMajorityDialog(int leagueId) {
        leagueService.acceptAgeOfMajorityCondition(leagueId);
    }

    @Override
    public void retryMarketStatus() {
        view.hideContentData();
        view.hideErrorView();
        view.showProgress();

        marketStatusService.recoverMarketStatus(10050);
    }

    @Override
    public void participate(String leagueUrlSlug) {
        // Each league action shows the loading dialog and passes its own distinct number; the
        // dialog is hidden only when the reload ends in a recovered-league or empty event.
        view.showLoadingDialog();

        leagueService.participate(leagueUrlSlug, 10052);
    }

    @Override
    public void requestInvite(String leagueUrlSlug) {
        view.showLoadingDialog();

        leagueService.requestInvite(leagueUrlSlug, 10055);
    }

    @Override
    public void acceptInvitation(int invitationId) {
        view.showLoadingDialog();

        leagueService.acceptInvitation(invitationId, 10053);
    }

    @Override
    public void declineInvitation(int invitationId) {
        view.showLoadingDialog();

        leagueService.declineInvitation(invitationId, 10054);
    }

    @Override
    public void updateRanking(String leagueSlug, String rankingType, int selectedRankingId, MarketStatusVO marketStatusVO) {
        // The spinner is disabled here and enabled again by onRecoveredLeagueByOrderEvent.
        view.showLoadingDialog();
        view.disableClickSpinner();

        classicService.recoverLeagueByOrder(leagueSlug, rankingType, selectedRankingId, marketStatusVO,
                10057);
    }

    @Override
    public void recoverLeague(String leagueSlug, MarketStatusVO marketStatusVO) {
        classicService.recoverLeague(leagueSlug, marketStatusVO, 10050);
    }

    @Override
    public void leaveLeague(String leagueSlug) {
        view.showLoadingDialog();

        leagueService.leaveLeague(leagueSlug, 10051);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadMarketOpen(MarketOpenEvent event){
        view.marketStatusStorage(event.getMarketStatusVO());
        view.recoverLeague();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadMarketClosed(MarketClosedEvent event) {
        view.marketStatusStorage(event.getMarketStatusVO());
        view.recoverLeague();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadRecoveredEmptyEvent(RecoveredEmptyEvent event){
        view.hideContentData();
        view.hideProgress();
        view.hideLoadingDialog();
        view.hideSwipeRefreshLayout();
        view.showEmptyState();
        handleInvalidCacheMessage(event.getMyLeaguesInvalidCacheException(), event.getLeagueInvitationInvalidCacheException());
    }

    /**
     * Reports at most one cache error: if both exceptions are set, only the my-leagues one is
     * shown, and if both are null nothing happens.
     */
    private void handleInvalidCacheMessage(IOException myLeaguesInvalidCacheException, IOException leagueInvitationInvalidCacheException) {
        if (myLeaguesInvalidCacheException != null){
            errorPresenter.presentInvalidCacheError(myLeaguesInvalidCacheException);
        }
        else if (leagueInvitationInvalidCacheException != null) {
            errorPresenter.presentInvalidCacheError(leagueInvitationInvalidCacheException);
        }
    }

    /**
     * Wraps each team of the league with one flag shared by all of them. The flag is true only for
     * a captain-less league under a ranking type other than "patrimonio": the same captain-less
     * league gives true under any other type and false under "patrimonio". getType must not return
     * null, since equals is called on it.
     */
    private List<LordeTiaRankingTeam> getAllRankingTeams(RankingLeagueVO selectedRanking, LeagueDetailsVO leagueDetailsVO) {
        boolean isEqWithoutWithoutCaptain = !selectedRanking.getType().equals("patrimonio") && leagueDetailsVO.getLeagueVO().isWithoutCaptain();
        List<TeamVO> teamVOList = leagueDetailsVO.getTeamVOList();
        ArrayList<LordeTiaRankingTeam> lordeTiaRankingTeams = new ArrayList<>();
        for (TeamVO teamVO : teamVOList) {
            lordeTiaRankingTeams.add(new LordeTiaRankingTeam(teamVO, isEqWithoutWithoutCaptain));
        }
        return lordeTiaRankingTeams;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoveredLordeTiaEvent(RecoveredLordeTiaEvent event) {
        LeagueDetailsVO leagueDetailsVO = event.getLeagueDetailsVO();
        LeagueVO league = leagueDetailsVO.getLeagueVO();
        // The selected position must be a valid index into the ranking list, or get throws.
        RankingLeagueVO selectedRanking = event.getRankingLeagueVOList().get(event.getSelectedRankingPosition());
        List<LordeTiaRankingTeam> lordeTiaRankingTeams = getAllRankingTeams(selectedRanking, leagueDetailsVO);

        // The team list is stored before it is inserted, and every loading indicator is hidden
        // together, so none stays visible whichever call started the load.
        view.rankingTeamsStorage(lordeTiaRankingTeams);
        view.lordeTiaStorage(leagueDetailsVO);
        view.playerLeagueType(event.getPlayerLeagueType());
        view.manageSettings(leagueDetailsVO.getOwnerTeamVO());
        view.manageLimitLeagueIndicator();
        view.manageLeagueInfo(league.getStatus(), league.getInviteStatus());
        view.updateSpinnerPosition(event.getSelectedRankingPosition());
        view.insertAllRanking(event.getRankingLeagueVOList());
        view.insertAllItems(lordeTiaRankingTeams);
        view.hideEmptyState();
        view.hideErrorView();
        view.hideProgress();
        view.hideSwipeRefreshLayout();
        view.hideLoadingDialog();
        view.enableClickSpinner();
        view.enableClickSpinner();
        view.showContentLeague();
        view.showHighLights();
        view.showRecyclerView();
        view.sendPageView();

        // Leagues with a club id are tracked by league name, handle the cache message and return
        // here.
        if(league.getClubId() != null){
            tracking.sendScreen("#!/ligas-elravex/time-coracao/", league.getName());
            handleInvalidCacheMessage(event.getMyLeaguesInvalidCacheException(), event.getLeagueInvitationInvalidCacheException());
            return;
        }else{
            // Ids 60 and 61 map to fixed screen names; any other league is tracked by its slug.
            switch(league.getLeagueId()){
                case 60:
                    tracking.sendScreen("#!/ligas-elravex/liga-nacional");
                    break;
                case 61:
                    tracking.sendScreen("#!/ligas-elravex/liga-patrimonio");
                    break;
                default:
                    tracking.sendScreen("#!/suas-ligas/classica/", league.getSlug());
                    break;
            }
        }

        handleInvalidCacheMessage(event.getMyLeaguesInvalidCacheException(), event.getLeagueInvitationInvalidCacheException());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoveredLeagueByOrderEvent(RecoveredLeagueByOrderEvent event){
        LeagueDetailsVO leagueDetailsVO = event.getLeagueDetailsVO();
        List<LordeTiaRankingTeam> lordeTiaRankingTeams = getAllRankingTeams(event.selectedRanking, leagueDetailsVO);

        view.rankingTeamsStorage(lordeTiaRankingTeams);
        view.lordeTiaStorage(leagueDetailsVO);
        view.playerLeagueType(event.getPlayerLeagueType());
        view.manageSettings(leagueDetailsVO.getOwnerTeamVO());
        view.manageLimitLeagueIndicator();
        view.insertAllRanking(event.getRankingLeagueVOList());
        view.insertAllItems(lordeTiaRankingTeams);
        view.hideEmptyState();
        view.hideErrorView();
        view.hideProgress();
        view.hideSwipeRefreshLayout();
        view.hideLoadingDialog();
        view.enableClickSpinner();
        view.shouldShowDialogAgeOfMajority(event.shouldShowOptIn());
        view.enableClickSpinner();
        view.showContentLeague();
        view.showHighLights();
        view.showRecyclerView();
        view.sendPageView();

        handleInvalidCacheMessage(event.getMyLeaguesInvalidCacheException(), event.getLeagueInvitationInvalidCacheException());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAcceptInvitationEvent(AcceptInvitationEvent event){
        refreshMarketStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeclineInvitationEvent(DeclineInvitationEvent event){
        refreshMarketStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeaveLeagueSuccessfulEvent(LeaveLeagueSuccessfulEvent event){
        refreshMarketStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onParticipationConfirmed(ParticipationConfirmed event) {
        refreshMarketStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestForParticipationSent(RequestForParticipationSent event) {
        refreshMarketStatus();
    }
}
