/*
 * Presents a single league, identified by its slug, in a LorveMexView, using three services and
 * bus events delivered on the main thread. Loading runs as a chain. recoverMarketStatus resets the
 * view and asks for market status; the open or closed event stores that status on the view and
 * asks the view to recover the league. A champion, post-raffle, pre-raffle or empty event then
 * decides what is shown. League actions go through leagueService behind a loading dialog, and each
 * success event restarts the chain through refreshMarketStatus without blanking the screen.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.domain.LorveMexService;
import br.com.ralratro.cartolafc.domain.LeagueService;
import br.com.ralratro.cartolafc.domain.MarketStatusService;
import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.model.entities.MarketClosedEvent;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.event.AcceptInvitationEvent;
import br.com.ralratro.cartolafc.model.event.ChampionLeagueEvent;
import br.com.ralratro.cartolafc.model.event.DeclineInvitationEvent;
import br.com.ralratro.cartolafc.model.event.LorveMexEmptyEvent;
import br.com.ralratro.cartolafc.model.event.LeaveLeagueSuccessfulEvent;
import br.com.ralratro.cartolafc.model.event.MarketOpenEvent;
import br.com.ralratro.cartolafc.model.event.ParticipationConfirmed;
import br.com.ralratro.cartolafc.model.event.PostRaffleLeagueEvent;
import br.com.ralratro.cartolafc.model.event.PreRaffleLeagueEvent;
import br.com.ralratro.cartolafc.model.event.RequestForParticipationSent;
import br.com.ralratro.cartolafc.presentation.ui.activity.LorveMexView;

import com.selvoro.cartolafc.error.presenter.ErrorPresenter;

import java.io.IOException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LorveMexPresenterImpl extends BasePresenterImpl implements LorveMexPresenter {

    /**
     * These service fields are package-visible so the subclass in this package can assign them
     * while it is being built.
     */
    LorveMexService lorveMexService;
    private LorveMexView view;
    LeagueService leagueService;
    MarketStatusService marketStatusService;
    private ErrorPresenter errorPresenter;

    @Override
    public void attachView(LorveMexView view) {
        // Stored before the setup calls because the request and event methods all dereference it.
        this.view = view;
        this.view.setupToolbar();
        this.view.setupAd();
        this.view.setupRecyclerView();
        this.view.setupSwipeRefreshLayout();
    }

    @Override
    public void register() {
        // Subscribing this object enables the @Subscribe methods; unregister reverses the same
        // three calls.
        bus.getService().register(this);
        lorveMexService.register();
        leagueService.register();
    }

    @Override
    public void unregister() {
        bus.getService().unregister(this);
        lorveMexService.unregister();
        leagueService.unregister();
    }

    @Override
    public void refreshLeague(String leagueSlug, MarketStatusVO marketStatusVO, MyTeamVO myTeamVO) {
        // Sends the same request as recoverLeague but adds a loading dialog; both pass code 10060.
        view.showLoadingDialog();
        lorveMexService.recoverLeague(leagueSlug, marketStatusVO, myTeamVO, 10060);
    }

    @Override
    public void recoverLeague(String leagueSlug, MarketStatusVO marketStatusVO, MyTeamVO myTeamVO) {
        // Sends the request without touching any indicator, leaving whatever the view already
        // shows.
        lorveMexService.recoverLeague(leagueSlug, marketStatusVO, myTeamVO, 10060);
    }

    @Override
    public void leaveLeague(String slug) {
        // Each league action shows a loading dialog and passes its own code, from 10061 to 10065.
        // The success handlers below then call refreshMarketStatus.
        view.showLoadingDialog();
        leagueService.leaveLeague(slug, 10061);
    }

    @Override
    public void acceptInvitation(int id) {
        view.showLoadingDialog();
        leagueService.acceptInvitation(id, 10062);
    }

    @Override
    public void declineInvitation(int id) {
        view.showLoadingDialog();
        leagueService.declineInvitation(id, 10063);
    }

    @Override
    public void participate(String slug) {
        view.showLoadingDialog();
        leagueService.participate(slug, 10064);
    }

    @Override
    public void requestInvite(String slug) {
        view.showLoadingDialog();
        leagueService.requestInvite(slug, 10065);
    }

    @Override
    public void recoverMarketStatus() {
        // This is the full reload. All content areas, the empty state and the error view are
        // hidden, and the progress indicator shows while market status and then the league load.
        view.hideLeagueInfo();
        view.hideChampionGroup();
        view.hideContentPosRaffle();
        view.hideContentPreRaffle();
        view.hideEmptyState();
        view.hideErrorView();
        view.showProgress();
        marketStatusService.recoverMarketStatus(10060);
    }

    @Override
    public void refreshMarketStatus() {
        // Restarts the chain without hiding anything, so the current screen stays visible during
        // the reload.
        marketStatusService.recoverMarketStatus(10060);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadMarketOpen(MarketOpenEvent marketOpenEvent) {
        // Open and closed markets are handled alike. The status is stored on the view, and the
        // view is asked to recover the league, which continues the chain.
        view.marketStatusStorage(marketOpenEvent.getMarketStatusVO());
        view.recoverLeague();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadMarketClosed(MarketClosedEvent marketClosedEvent) {
        view.marketStatusStorage(marketClosedEvent.getMarketStatusVO());
        view.recoverLeague();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onParticipationConfirmed(ParticipationConfirmed participationConfirmed) {
        // Each successful league action reloads from market status, so the screen is rebuilt from
        // fresh status and league data.
        refreshMarketStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestForParticipationSent(RequestForParticipationSent requestForParticipationSent) {
        refreshMarketStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeaveLeagueSuccessfulEvent(LeaveLeagueSuccessfulEvent leaveLeagueSuccessfulEvent) {
        refreshMarketStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAcceptInvitationEvent(AcceptInvitationEvent acceptInvitationSuccessfulEvent) {
        refreshMarketStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeclineInvitationEvent(DeclineInvitationEvent declineInvitationSuccessfulEvent) {
        refreshMarketStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLorveMexEmptyEvent(LorveMexEmptyEvent lorveMexEmptyEvent) {
        // Hides every content area, the progress indicator, the loading dialog and the
        // swipe-refresh layout, then shows the empty state and finally checks for a cache warning.
        view.hideChampionGroup();
        view.hideContentPosRaffle();
        view.hideContentPreRaffle();
        view.hideLeagueInfo();
        view.hideProgress();
        view.hideLoadingDialog();
        view.hideSwipeRefreshLayout();
        view.showEmptyState();
        handleInvalidCacheMessage(lorveMexEmptyEvent.getMyLeaguesInvalidCacheException(),
                lorveMexEmptyEvent.getMyLeaguesInvalidCacheException());
    }

    /**
     * Presents at most one warning: the first non-null exception wins, and two nulls present
     * nothing. errorPresenter must be set through setErrorPresenter before a non-null exception
     * reaches this point.
     */
    private void handleInvalidCacheMessage(IOException invalidCacheMessageException,
                                           IOException invalidCacheException) {
        if (invalidCacheMessageException != null) {
            errorPresenter.presentInvalidCacheError(invalidCacheMessageException);
        } else if (invalidCacheException != null) {
            errorPresenter.presentInvalidCacheError(invalidCacheException);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChampionLeagueEvent(ChampionLeagueEvent championLeagueEvent) {
        // The event must carry league details holding a LeagueVO, since both are dereferenced
        // without checks. Details are stored on the view first, then settings follow the owner
        // team and league info follows status and invite status. The champion, vice-champion and
        // third teams are stored before manageChampion runs.
        LeagueDetailsVO leagueDetailsVO = championLeagueEvent.getLeagueDetailsVO();
        LeagueVO leagueVO = leagueDetailsVO.getLeagueVO();
        view.leagueDetailsStorage(leagueDetailsVO);
        view.manageSettings(leagueDetailsVO.getOwnerTeamVO());
        view.manageLeagueInfo(leagueVO.getStatus(), leagueVO.getInviteStatus());
        view.championInfoStorage(championLeagueEvent.getChampionTeamVO(),
                championLeagueEvent.getViceChampionTeamVO(), championLeagueEvent.getThirdTeamVO());
        view.manageChampion(leagueVO);
        view.sendPageView();
        sendScreen(leagueVO.getSlug());
        handleInvalidCacheMessage(championLeagueEvent.getMyLeaguesInvalidCacheException(),
                championLeagueEvent.getMyLeaguesInvalidCacheException());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostRaffleLeagueEvent(PostRaffleLeagueEvent postRaffleLeagueEvent) {
        // Same steps as the champion case, except managePostRaffle chooses the content and no
        // podium teams are stored.
        LeagueDetailsVO leagueDetailsVO = postRaffleLeagueEvent.getLeagueDetailsVO();
        LeagueVO leagueVO = leagueDetailsVO.getLeagueVO();
        view.leagueDetailsStorage(leagueDetailsVO);
        view.manageSettings(leagueDetailsVO.getOwnerTeamVO());
        view.manageLeagueInfo(leagueVO.getStatus(), leagueVO.getInviteStatus());
        view.managePostRaffle(leagueVO);
        view.sendPageView();
        handleInvalidCacheMessage(postRaffleLeagueEvent.getMyLeaguesInvalidCacheException(),
                postRaffleLeagueEvent.getMyLeaguesInvalidCacheException());
        sendScreen(leagueVO.getSlug());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPreRaffleLeagueEvent(PreRaffleLeagueEvent preRaffleLeagueEvent) {
        // Same steps as the post-raffle case, with managePreRaffle choosing the content.
        LeagueDetailsVO leagueDetailsVO = preRaffleLeagueEvent.getLeagueDetailsVO();
        LeagueVO leagueVO = leagueDetailsVO.getLeagueVO();
        view.leagueDetailsStorage(leagueDetailsVO);
        view.manageSettings(leagueDetailsVO.getOwnerTeamVO());
        view.manageLeagueInfo(leagueVO.getStatus(), leagueVO.getInviteStatus());
        view.managePreRaffle(leagueVO);
        view.sendPageView();
        sendScreen(leagueVO.getSlug());
        handleInvalidCacheMessage(preRaffleLeagueEvent.getMyLeaguesInvalidCacheException(),
                preRaffleLeagueEvent.getMyLeaguesInvalidCacheException());
    }

    @Override
    public void setErrorPresenter(ErrorPresenter errorPresenter) {
        this.errorPresenter = errorPresenter;
    }

    private void sendScreen(String screenName) {
    }

}
