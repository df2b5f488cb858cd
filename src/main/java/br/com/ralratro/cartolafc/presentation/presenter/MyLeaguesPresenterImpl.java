/*
 * Presenter for the "my leagues" screen. It sets up the view, forwards user actions to
 * MyLeaguesService, and redraws the view from events that come back on the bus. Every request
 * method shows a progress indicator before calling the service, and the matching @Subscribe
 * handler hides it again when a result or error event arrives. register must be called before any
 * request so that the presenter and the service both receive their events, and unregister detaches
 * both. The view field is set only by attachView, so attachView must run before any other method
 * or any event delivery.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.support.annotation.NonNull;

import br.com.ralratro.cartolafc.domain.MyLeaguesService;
import br.com.ralratro.cartolafc.domain.MyLeaguesServiceImpl;
import br.com.ralratro.cartolafc.model.entities.AnalyticsScreenVO;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.ParentLeagueVO;
import br.com.ralratro.cartolafc.model.event.LordeTiaEvent;
import br.com.ralratro.cartolafc.model.event.ConnectionErrorEventFromChild;
import br.com.ralratro.cartolafc.model.event.GenericErrorEventFromChild;
import br.com.ralratro.cartolafc.model.event.HttpConflictEventFromChild;
import br.com.ralratro.cartolafc.model.event.HttpErrorEventFromChild;
import br.com.ralratro.cartolafc.model.event.LeagueFromReactivatedListRemoved;
import br.com.ralratro.cartolafc.model.event.LeagueIsOnLimitEvent;
import br.com.ralratro.cartolafc.model.event.LeaguePosRaffleEvent;
import br.com.ralratro.cartolafc.model.event.LeaguePreRaffleEvent;
import br.com.ralratro.cartolafc.model.event.LeagueRaffleChampionEvent;
import br.com.ralratro.cartolafc.model.event.LeagueReactivationFailed;
import br.com.ralratro.cartolafc.model.event.RequiredUpgradeEventFromChild;
import br.com.ralratro.cartolafc.model.event.SectionListLeaguesEvent;
import br.com.ralratro.cartolafc.model.event.ShowLeaguePopupEvent;
import br.com.ralratro.cartolafc.model.event.UnauthorizedErrorEventFromChild;
import br.com.ralratro.cartolafc.presentation.ui.fragment.MyLeaguesView;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EBean
public class MyLeaguesPresenterImpl extends BasePresenterImpl implements MyLeaguesPresenter {

    /**
     * Set only by attachView; every handler and request dereferences it without a null check.
     */
    private MyLeaguesView myLeaguesView;

    /**
     * Injected by the subclass with the trailing underscore (init_ assigns it); called directly
     * for requests and for register and unregister.
     */
    @Bean(MyLeaguesServiceImpl.class)
    MyLeaguesService myLeaguesService;

    /**
     * Prepares the screen in a fixed order: toolbar title, then swipe-refresh and list setup, then
     * the refresh spinner and header are hidden until data arrives.
     */
    @Override
    public void attachView(@NonNull MyLeaguesView myLeaguesView) {
        this.myLeaguesView = myLeaguesView;
        this.myLeaguesView.setTitleToolbar();
        this.myLeaguesView.setupSwipeRefreshLayout();
        this.myLeaguesView.setupRecyclerView();
        this.myLeaguesView.hideSwipeRefreshLayout();
        this.myLeaguesView.hideHeader();
    }

    /**
     * Registers this presenter with the shared bus first, then lets the service register its own
     * subscriptions, so replies to later requests have somewhere to land.
     */
    @Override
    public void register() {
        bus.getService().register(this);
        myLeaguesService.register();
    }

    /**
     * Mirrors register; call it when the view goes away so events are not delivered to a detached
     * presenter.
     */
    @Override
    public void unregister() {
        bus.getService().unregister(this);
        myLeaguesService.unregister();
    }

    /**
     * Passes the league, slug, message id and league type to the service unchanged; the result
     * comes back as one of the pre-raffle, classic, pos-raffle or champion events handled below.
     */
    @Override
    public void stateLeagueRaffleWithMessageId(LeagueVO leagueVO, String slug, int messageId, int typeLeague) {
        myLeaguesService.stateLeagueRaffle(leagueVO, slug, messageId, typeLeague);
    }

    /**
     * Reads the market status from the view and derives the reactivation flag from it, then shows
     * progress and starts the load that ends in SectionListLeaguesEvent or an error event.
     */
    @Override
    public void recoverMyLeagues() {
        MarketStatusVO marketStatusVO = myLeaguesView.recoverMarketStatus();
        // A missing market status counts as "cannot reactivate"; for example, a null status gives
        // false without calling canReactivate.
        boolean canReactivate = marketStatusVO != null && marketStatusVO.canReactivate();
        myLeaguesView.showProgress();
        myLeaguesService.recoverMyLeagues(canReactivate);
    }

    /**
     * The parent and child positions go to the service so that the later removal event can point
     * at the right row.
     */
    @Override
    public void removeLeagueFromReactivatedList(String slug, int parenPosition, int childPosition) {
        myLeaguesView.showProgressDialog();
        myLeaguesService.removeLeagueFromReactivatedList(slug, parenPosition, childPosition);
    }

    /**
     * Shows a blocking progress dialog; it is dismissed by onLeagueIsOnLimit,
     * onLeagueReactivationFailed, onLoadSectionLeaguesEvent or one of the error handlers.
     */
    @Override
    public void reactivateLeague(String slug, boolean isPro, int totalClassicLeagues, int totalKnockoutLeagues) {
        myLeaguesView.showProgressDialog();
        myLeaguesService.reactivateLeague(slug, isPro, totalClassicLeagues, totalKnockoutLeagues);
    }

    /**
     * Delegates the count to the service; the presenter adds no logic here.
     */
    @Override
    public int getCurrentNumberKnockOutLeagues(List<ParentLeagueVO> parentLeagueValueObjects) {
        return myLeaguesService.getCurrentNumberKnockOutLeagues(parentLeagueValueObjects);
    }

    @Override
    public int getCurrentNumberClassicLeagues(List<ParentLeagueVO> parentLeagueValueObjects) {
        return myLeaguesService.getCurrentNumberClassicLeagues(parentLeagueValueObjects);
    }

    /**
     * Forwards the screen name to the tracking service injected by the subclass.
     */
    @Override
    public void sendScreenMyLeagues(@AnalyticsScreenVO.Screen String screenName) {
        trackingService.sendScreen(screenName);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeagueIsOnLimit(LeagueIsOnLimitEvent leagueIsOnLimitEvent) {
        myLeaguesView.hideProgressDialog();
        myLeaguesView.showLeagueReactivationLimitsDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeagueReactivationFailed(LeagueReactivationFailed leagueReactivationFailed) {
        myLeaguesView.hideProgressDialog();
        myLeaguesView.showMessage(leagueReactivationFailed.getTextRes());
    }

    /**
     * Clears both progress indicators, builds an adapter from the parent league list and inserts
     * it, then turns swipe-to-refresh back on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadSectionLeaguesEvent(SectionListLeaguesEvent sectionListLeaguesEvent) {
        myLeaguesView.hideProgress();
        myLeaguesView.hideProgressDialog();
        myLeaguesView.showContentSwipeRefresh();
        myLeaguesView.insertAllItems(myLeaguesView.buildMyLeaguesAdapter(sectionListLeaguesEvent.getParentLeagueList()));
        myLeaguesView.hideSwipeRefreshLayout();
        myLeaguesView.enableSwipeRefreshLayout();
        // Only a reactivated list triggers the popup check; the answer comes back as
        // ShowLeaguePopupEvent in onShouldShowPopupEvent.
        if (sectionListLeaguesEvent.isReactivated()) {
            myLeaguesService.shouldShowPopup();
        }
    }

    /**
     * Each raffle-state event only routes the view to a destination, using the slug and any
     * message id and league type the event carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadLeagueNotRaffledEvent(LeaguePreRaffleEvent leaguePreRaffleEvent) {
        myLeaguesView.redirectToLeaguePreRaffle(leaguePreRaffleEvent.getSlug(), leaguePreRaffleEvent.getMessageId(), leaguePreRaffleEvent.getTypeLeague());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadLeagueClassicEvent(LordeTiaEvent lordeTiaEvent) {
        myLeaguesView.redirectToLeagueClassic(lordeTiaEvent.getSlug(), lordeTiaEvent.getMessageId(), lordeTiaEvent.getTypeLeague());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadLeaguePosRaffleEvent(LeaguePosRaffleEvent leaguePosRaffleEvent) {
        myLeaguesView.redirectToLeaguePosRaffle(leaguePosRaffleEvent.getSlug());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadLeagueRaffleChampionEvent(LeagueRaffleChampionEvent leagueRaffleChampionEvent) {
        myLeaguesView.redirectToLeagueRaffleChampion(leagueRaffleChampionEvent.getSlug());
    }

    /**
     * Hides the dialog shown by removeLeagueFromReactivatedList, then drops the row and notifies
     * the list using the positions carried by the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeagueFromReactivatedListRemoved(LeagueFromReactivatedListRemoved leagueFromReactivatedListRemoved) {
        myLeaguesView.hideProgressDialog();
        myLeaguesView.removeReactivatedChildList(leagueFromReactivatedListRemoved.getParentPosition(),
                leagueFromReactivatedListRemoved.getChildPosition());
        myLeaguesView.notifyReactivatedList(leagueFromReactivatedListRemoved.getParentPosition(),
                leagueFromReactivatedListRemoved.getChildPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShouldShowPopupEvent(ShowLeaguePopupEvent showLeaguePopupEvent) {
        // The popup is shown, and the visit recorded through the service, only when the event says
        // so; otherwise nothing changes.
        if (showLeaguePopupEvent.shouldShowPopup()) {
            myLeaguesView.showPopupInfo();
            myLeaguesService.visitedMyLeagues(true);
        }
    }

    /**
     * Clears both progress indicators, but shows the error screen only when the message is
     * non-null and non-empty; content is hidden in either case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onLoadNetworkErrorEvent(ConnectionErrorEventFromChild connectionErrorEvent) {
        myLeaguesView.hideProgressDialog();
        myLeaguesView.hideProgress();

        if (connectionErrorEvent.getMessage() != null && !connectionErrorEvent.getMessage().isEmpty()) {
            myLeaguesView.showErrorScreen(connectionErrorEvent.getMessage());
        }
        myLeaguesView.hideContentSwipeRefresh();
    }

    /**
     * Unlike the network handler, this shows the error screen for any message and also re-enables
     * swipe-to-refresh so the user can retry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onLoadGenericErrorEvent(GenericErrorEventFromChild genericErrorEventFromChild) {
        myLeaguesView.hideProgressDialog();
        myLeaguesView.hideProgress();
        myLeaguesView.showErrorScreen(genericErrorEventFromChild.getMessage());
        myLeaguesView.hideContentSwipeRefresh();
        myLeaguesView.enableSwipeRefreshLayout();
        myLeaguesView.hideSwipeRefreshLayout();
    }

    /**
     * Hides only the progress dialog, not the main progress indicator, before showing the error
     * and re-enabling swipe-to-refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onLoadHttpErrorEvent(HttpErrorEventFromChild httpErrorEvent) {
        myLeaguesView.hideProgressDialog();
        myLeaguesView.showErrorScreen(httpErrorEvent.getMessage());
        myLeaguesView.hideContentSwipeRefresh();
        myLeaguesView.enableSwipeRefreshLayout();
        myLeaguesView.hideSwipeRefreshLayout();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onLoadConflictEvent(HttpConflictEventFromChild httpConflictEventFromChild) {
        myLeaguesView.hideProgressDialog();
        myLeaguesView.showErrorScreen(httpConflictEventFromChild.getMessage());
        myLeaguesView.hideContentSwipeRefresh();
        myLeaguesView.enableSwipeRefreshLayout();
        myLeaguesView.hideSwipeRefreshLayout();
    }

    /**
     * Leaves the content visible and hands the message to showUnauthorizedException instead of the
     * generic error screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void
    onLoadUnauthorizedErrorEvent(UnauthorizedErrorEventFromChild unauthorizedErrorEventFromChild) {
        myLeaguesView.hideProgressDialog();
        myLeaguesView.enableSwipeRefreshLayout();
        myLeaguesView.hideSwipeRefreshLayout();
        myLeaguesView.showUnauthorizedException(unauthorizedErrorEventFromChild.getMessage());
    }

    /**
     * Clears both progress indicators and switches to the required-upgrade screen with the event's
     * message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadRequiredUpgradeEvent(RequiredUpgradeEventFromChild requiredUpgradeEventFromChild) {
        myLeaguesView.hideProgressDialog();
        myLeaguesView.hideProgress();
        myLeaguesView.showRequiredUpgradeScreen(requiredUpgradeEventFromChild.getMessage());
    }

}
