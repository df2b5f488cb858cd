/*
 * Drives the partial-score list screen by passing calls from PartialListView to PartialService and
 * turning bus events into view updates. attachView must come first, since it stores the view the
 * handlers use and sets up the refresh layout, list and toolbar. register subscribes both this
 * presenter and the service to the bus, and unregister removes both. A load starts with
 * getMarketStatus, which asks the view for the market status; the status event that follows
 * decides whether the team for the current round is fetched, a header is set, or the screen
 * redirects. Handlers run on the main thread because they touch views.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.support.annotation.NonNull;

import br.com.ralratro.cartolafc.domain.PartialService;
import br.com.ralratro.cartolafc.domain.PartialServiceImpl;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.MarketClosedFromChild;
import br.com.ralratro.cartolafc.model.entities.MarketOpenFromChild;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.event.ConnectionErrorEventFromChild;
import br.com.ralratro.cartolafc.model.event.GenericErrorEventFromChild;
import br.com.ralratro.cartolafc.model.event.HttpConflictEventFromChild;
import br.com.ralratro.cartolafc.model.event.HttpErrorEventFromChild;
import br.com.ralratro.cartolafc.model.event.MarketGameOverEvent;
import br.com.ralratro.cartolafc.model.event.MarketInUpdateFromChildEvent;
import br.com.ralratro.cartolafc.model.event.MarketUnderMaintenanceFromChildEvent;
import br.com.ralratro.cartolafc.model.event.RecoverMatchesFromChild;
import br.com.ralratro.cartolafc.model.event.RequiredUpgradeEventFromChild;
import br.com.ralratro.cartolafc.model.event.ShowMarketClosedWithTeamEvent;
import br.com.ralratro.cartolafc.model.event.UnauthorizedErrorEventFromChild;
import br.com.ralratro.cartolafc.presentation.ui.fragment.PartialListView;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EBean
public class PartialListPresenterImpl extends BasePresenterImpl implements PartialListPresenter {

    /**
     * Set by attachView and read by the handlers. The connection, generic, HTTP and conflict error
     * handlers check it for null and do nothing when no view is attached yet.
     */
    private PartialListView partialListView;

    /**
     * Resolved as PartialServiceImpl. It is registered and unregistered together with this
     * presenter, so both are subscribed over the same span.
     */
    @Bean(PartialServiceImpl.class)
    PartialService partialService;

    @Override
    public void attachView(@NonNull PartialListView partialListView) {
        this.partialListView = partialListView;
        this.partialListView.setupSwipeRefreshLayout();
        this.partialListView.setupRecyclerView();
        this.partialListView.setTitleToolbar();
    }

    @Override
    public void register() {
        bus.getService().register(this);
        partialService.register();
    }

    @Override
    public void unregister() {
        bus.getService().unregister(this);
        partialService.unregister();
    }

    @Override
    public void getScored() {
        // The spinner is shown before the scores request. The handlers below hide it again, except
        // onRecoverMatchesFromChild when the athlete list is null or empty.
        partialListView.showProgress();
        partialService.getScored();
    }

    @Override
    public void getMarketStatus() {
        // The status lookup is handed to the view rather than made through a service here.
        partialListView.getMarketStatusFromChild();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoverMatchesFromChild(@NonNull RecoverMatchesFromChild event) {
        MyTeamVO myTeamVO = event.getMyTeamVO();
        List<AthleteVO> athletesList = myTeamVO.getAthletesList();
        // The list, team price and partial points are shown only when the team has at least one
        // athlete. With a null or empty list the progress indicator stays up, but the team and
        // matches below are still set in both cases.
        if (athletesList != null && !athletesList.isEmpty()) {
            partialListView.hideProgress();
            partialListView.hideSwipeRefreshLayout();
            partialListView.enableSwipeRefreshLayout();
            partialListView.showAllItems(athletesList);
            partialListView.setupTeamPriceValue(event.getTeamPrice());
            partialListView.setupPartialPoints(myTeamVO.getScore());
        }
        partialListView.setupMyTeam(event.getMyTeamVO());
        partialListView.setupMatches(event.getMatchesVO());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadNetworkErrorEvent(@NonNull ConnectionErrorEventFromChild event) {
        // An error that arrives before attachView is ignored rather than touching a missing view.
        if (partialListView != null) {
            partialListView.hideProgress();
            partialListView.showErrorScreen(event.getMessage());
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadGenericErrorEvent(@NonNull GenericErrorEventFromChild event) {
        if (partialListView != null) {
            partialListView.hideProgress();
            partialListView.showErrorScreen(event.getMessage());
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadHttpErrorEvent(@NonNull HttpErrorEventFromChild event) {
        if (partialListView != null) {
            partialListView.hideProgress();
            partialListView.showErrorScreen(event.getMessage());
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadConflictEvent(@NonNull HttpConflictEventFromChild event) {
        if (partialListView != null) {
            partialListView.hideProgress();
            partialListView.showErrorScreen(event.getMessage());
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadUnauthorizedErrorEvent(@NonNull UnauthorizedErrorEventFromChild event) {
        // The message goes to the unauthorized screen instead of the general error screen.
        partialListView.hideProgress();
        partialListView.showUnauthorizedException(event.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMarketClosedWithTeamEvent(@NonNull ShowMarketClosedWithTeamEvent event) {
        partialListView.hideProgress();
        // A closed market where the user already has a team leads to another scores request,
        // without showing the progress indicator again.
        partialService.getScored();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadRequiredUpgradeEvent(@NonNull RequiredUpgradeEventFromChild event) {
        partialListView.hideProgress();
        partialListView.showRequiredUpgradeScreen(event.getMessage());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadMarketClosedFromChild(@NonNull MarketClosedFromChild event) {
        partialListView.hideProgress();
        partialListView.setupMarketClosedHeader();
        // The header is set before the team request, and the current round from the status event
        // selects which team getMyTeam loads.
        partialService.getMyTeam(event.getMarketStatusVO().getCurrentRound());
        // Each market-status handler writes its own label to tracking dimension 3.
        trackingService.addDimension(3, "mercado fechado");
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadMarketOpenFromChild(@NonNull MarketOpenFromChild event) {
        partialListView.hideProgress();
        partialListView.hideSwipeRefreshLayout();
        // Hides the spinner and refresh and then redirects to the open-market screen; no service
        // request is made.
        partialListView.marketClosedRedirectToMarketOpen();
        trackingService.addDimension(3, "mercado aberto");
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadMarketInUpdateFromChildEvent(@NonNull MarketInUpdateFromChildEvent event) {
        partialListView.hideProgress();
        partialListView.setupInUpdateHeader();
        // Follows the same steps as the closed-market handler, but with the in-update header.
        partialService.getMyTeam(event.getMarketStatusVO().getCurrentRound());
        trackingService.addDimension(3, "mercado em atualiza\u00e7\u00e3o");
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadMarketUnderMaintenanceFromChildEvent(@NonNull MarketUnderMaintenanceFromChildEvent event) {
        partialListView.hideProgress();
        partialListView.hideSwipeRefreshLayout();
        partialListView.setupUnderMaintenanceHeader();
        partialListView.enableSwipeRefreshLayout();
        // Pull-to-refresh is re-enabled before the redirect, which the open-market handler does
        // not do.
        partialListView.redirectToMarketMaintenanceAndTesting();
        trackingService.addDimension(3, "mercado em manuten\u00e7\u00e3o");
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadMarketGameOverEvent(@NonNull MarketGameOverEvent event) {
        partialListView.hideProgress();
        // End of season sends the user to the dashboard, and no data is requested.
        partialListView.redirectToDashboard();
        trackingService.addDimension(3, "fim de temporada");
    }
}
