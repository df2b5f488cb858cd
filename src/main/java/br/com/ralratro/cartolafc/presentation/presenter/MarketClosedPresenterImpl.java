/*
 * Drives the market-closed screen. When a view is attached it sets up the view's header and sends
 * a screen-tracking hit. It asks the partial service for the user's team and reacts to the
 * service's replies, which arrive as bus events on the main thread. Registration with the bus and
 * with the partial service happens together behind one flag, so register must run before getMyTeam
 * or the reply events never reach this presenter. Team events pick the with-team or without-team
 * layout, error events hide progress and show a message, and market-status events dismiss the
 * loading dialog and, except for the closed status, redirect.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.support.annotation.NonNull;

import br.com.ralratro.cartolafc.domain.PartialService;
import br.com.ralratro.cartolafc.domain.PartialServiceImpl;
import br.com.ralratro.cartolafc.model.entities.MarketClosedFromChild;
import br.com.ralratro.cartolafc.model.entities.MarketOpenFromChild;
import br.com.ralratro.cartolafc.model.event.ConnectionErrorEventFromChild;
import br.com.ralratro.cartolafc.model.event.GenericErrorEventFromChild;
import br.com.ralratro.cartolafc.model.event.HttpConflictEventFromChild;
import br.com.ralratro.cartolafc.model.event.HttpErrorEventFromChild;
import br.com.ralratro.cartolafc.model.event.MarketGameOverEvent;
import br.com.ralratro.cartolafc.model.event.MarketInUpdateFromChildEvent;
import br.com.ralratro.cartolafc.model.event.MarketUnderMaintenanceFromChildEvent;
import br.com.ralratro.cartolafc.model.event.ShowMarketClosedWithTeamEvent;
import br.com.ralratro.cartolafc.model.event.ShowMarketClosedWithoutTeamEvent;
import br.com.ralratro.cartolafc.model.event.UnauthorizedErrorEventFromChild;
import br.com.ralratro.cartolafc.presentation.ui.fragment.MarketClosedView;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EBean
public class MarketClosedPresenterImpl extends BasePresenterImpl implements MarketClosedPresenter {

	/**
	 * Set by attachView. The handlers below all call into it, so attachView has to come before any
	 * event is delivered; only the connection, generic and HTTP error handlers tolerate it still
	 * being null.
	 */
	private MarketClosedView marketClosedView;
    @Bean(PartialServiceImpl.class)
	PartialService partialService;

	/**
	 * Keeps register and unregister balanced: without it, a second register call would subscribe
	 * this presenter and the partial service twice.
	 */
	private boolean isRegistered = false;
	
	/**
	 * Each attach sends another screen-tracking hit, so attaching again counts the screen again.
	 */
	@Override
    public void attachView(@NonNull final MarketClosedView marketClosedView) {
        this.marketClosedView = marketClosedView;
        this.marketClosedView.setupTypeFaceHeader();
        this.marketClosedView.setTitleToolbar();
        this.marketClosedView.showHeader();
        trackingService.sendScreen("#/escalacao-e-mercado/escalacao/");
    }
	
	@Override
	public void register() {
		// The flag is flipped before subscribing, so the pair of registrations below runs at most
		// once until unregister resets it.
		if (!isRegistered) {
			isRegistered = true;
			bus.getService().register(this);
			partialService.register();
		}
	}

	@Override
	public void unregister() {
		if (isRegistered) {
			isRegistered = false;
			bus.getService().unregister(this);
			partialService.unregister();
		}
	}
	
	/**
	 * Progress is shown first because the result is not returned here. It comes back later as one
	 * of the bus events handled below, and the team and error handlers hide progress again.
	 */
	@Override
	public void getMyTeam(final int lastRoundRequest) {
		marketClosedView.showProgress();
		partialService.getMyTeam(lastRoundRequest);
	}

	/**
	 * Without a team, the header switches to its without-team form before the body is shown and
	 * progress is hidden.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onShowMarketClosedWithoutTeam(@NonNull final ShowMarketClosedWithoutTeamEvent event) {
		marketClosedView.showMarketClosedWithoutTeamHeader();
		marketClosedView.showViewMarketClosedWithoutTeam();
		marketClosedView.hideProgress();
	}

	/**
	 * With a team, the partial list fragment is added only after the with-team container has been
	 * made visible.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onShowMarketClosedWithTeam(@NonNull final ShowMarketClosedWithTeamEvent event) {
		marketClosedView.hideProgress();
		marketClosedView.showViewMarketClosedWithTeam();
		marketClosedView.addPartialListFragment();
	}

	/**
	 * Connection, generic and HTTP errors are handled alike: progress goes off and the event's
	 * message goes to the error screen. The null check drops the event if no view has been
	 * attached yet.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	@Override
    public void onLoadNetworkErrorEvent(final ConnectionErrorEventFromChild event) {
		if (marketClosedView != null) {
			marketClosedView.hideProgress();
			marketClosedView.showErrorScreen(event.getMessage());
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	@Override
    public void onLoadGenericErrorEvent(final GenericErrorEventFromChild event) {
		if (marketClosedView != null) {
			marketClosedView.hideProgress();
			marketClosedView.showErrorScreen(event.getMessage());
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	@Override
    public void onLoadHttpErrorEvent(final HttpErrorEventFromChild event) {
		if (marketClosedView != null) {
			marketClosedView.hideProgress();
			marketClosedView.showErrorScreen(event.getMessage());
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	@Override
    public void onLoadConflictEvent(final HttpConflictEventFromChild event) {
	}
	
	/**
	 * Unlike the other error handlers, this one has no null check and sends the message to a
	 * separate unauthorized display.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	@Override
    public void onLoadUnauthorizedErrorEvent(final UnauthorizedErrorEventFromChild event) {
		marketClosedView.hideProgress();
		marketClosedView.showUnauthorizedException(event.getMessage());
	}

	/**
	 * The market is still closed, which is the current screen, so only the loading dialog is
	 * dismissed.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	@Override
	public void onLoadMarketClosedFromChild(final MarketClosedFromChild event) {
		marketClosedView.hideMorpheusLoadingDialog();
	}

	/**
	 * Each remaining status handler dismisses the loading dialog before asking the view to move to
	 * the screen for that status.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	@Override
	public void onLoadMarketOpenFromChild(final MarketOpenFromChild event) {
		marketClosedView.hideMorpheusLoadingDialog();
		marketClosedView.redirectToMarketOpen();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	@Override
	public void onLoadMarketInUpdateFromChildEvent(final MarketInUpdateFromChildEvent event) {
		marketClosedView.hideMorpheusLoadingDialog();
		marketClosedView.redirectToMarketInUpdate();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	@Override
	public void onLoadMarketUnderMaintenanceFromChildEvent(final MarketUnderMaintenanceFromChildEvent event) {
		marketClosedView.hideMorpheusLoadingDialog();
		marketClosedView.redirectToMarketUnderMaintenance();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	@Override
	public void onLoadMarketGameOverEvent(final MarketGameOverEvent event) {
		marketClosedView.hideMorpheusLoadingDialog();
		marketClosedView.redirectToGameOver();
	}
}
