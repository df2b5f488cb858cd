/*
 * Drives the scored-athletes screen: it prepares the view, asks ScoredService to load or search
 * athletes, and updates the view when the result events come back on the bus. The calls must run
 * in order: attachView first, then register, then recoverAllAthlete, refreshAllAthlete,
 * retryAllAthlete or search. Each request shows progress or loading state and returns at once. One
 * of four @Subscribe handlers later decides which of the list, search box, empty state and
 * progress stays visible. The view reference is shared by every method, and the bus and tracking
 * fields come from BasePresenterImpl.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.domain.ScoredService;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.event.RecoverAllScoredEmptyEvent;
import br.com.ralratro.cartolafc.model.event.RecoverScoredWithAllAthletesEvent;
import br.com.ralratro.cartolafc.model.event.SearchAthleteEvent;
import br.com.ralratro.cartolafc.model.event.SearchEmptyEvent;
import br.com.ralratro.cartolafc.presentation.ui.activity.ScoredAthletesView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScoredAthletesPresenterImpl extends BasePresenterImpl implements ScoredAthletesPresenter {

    private ScoredAthletesView scoredAthletesView;

    /**
     * Package-visible so that ScoredAthletesPresenterImpl_ can assign it, and it is null until
     * that happens. Every request and register call uses it.
     */
    ScoredService scoredService;

    @Override
    public void attachView(ScoredAthletesView scoredAthletesView) {
        this.scoredAthletesView = scoredAthletesView;
        this.scoredAthletesView.setupToolbar();
        this.scoredAthletesView.setupRecyclerView();
        this.scoredAthletesView.setupSwipeRefreshLayout();
        this.scoredAthletesView.setupSearchView();

        // Reports the screen path as a fixed string through the inherited tracking helper.
        tracking.sendScreen("#!/escalacao-e-mercado/mercado");
    }

    @Override
    public void register() {
        // The presenter and the service are both registered here. Results posted while either is
        // unregistered do not reach these handlers.
        bus.getService().register(this);
        scoredService.register();
    }

    @Override
    public void unregister() {
        bus.getService().unregister(this);
        scoredService.unregister();
    }

    @Override
    public void recoverAllAthlete() {
        // The numeric argument is passed unchanged to the service, and only the service gives it
        // meaning.
        scoredService.recoverAllAthlete(10150);
    }

    @Override
    public void refreshAllAthlete() {
        // A refresh reuses the same request and resets no views. The swipe indicator is hidden
        // later by whichever result handler runs.
        recoverAllAthlete();
    }

    @Override
    public void retryAllAthlete() {
        // Hides content, empty state and error so that only the progress spinner shows until a
        // result event arrives.
        scoredAthletesView.hideContentData();
        scoredAthletesView.hideEmptyState();
        scoredAthletesView.hideErrorView();
        scoredAthletesView.showProgress();

        recoverAllAthlete();
    }

    @Override
    public void search(String query, List<AthleteVO> athleteVOList) {
        // Hides the list and empty state. The result comes back as either SearchAthleteEvent or
        // SearchEmptyEvent.
        scoredAthletesView.hideRecyclerView();
        scoredAthletesView.hideEmptyState();
        scoredAthletesView.showProgress();

        scoredService.search(query, athleteVOList);
    }

    /**
     * The bus calls this on the main thread, so view calls are allowed here. The search box is
     * shown only after a full load succeeds, which means a search needs a completed load first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadRecoverAllScored(RecoverScoredWithAllAthletesEvent event) {
        scoredAthletesView.insertAllItems(event.getAthleteVOList());
        scoredAthletesView.hideSwipeRefreshLayout();
        scoredAthletesView.hideProgress();
        scoredAthletesView.showSearch();
        scoredAthletesView.showContentData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadRecoverAllScoredEmptyEvent(RecoverAllScoredEmptyEvent event) {
        scoredAthletesView.hideSwipeRefreshLayout();
        scoredAthletesView.hideProgress();

        scoredAthletesView.showEmptyState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadSearchAthleteEvent(SearchAthleteEvent event) {
        scoredAthletesView.hideEmptyState();
        scoredAthletesView.hideProgress();
        scoredAthletesView.showContentData();
        // Search results go through insertSearchAllItems, not insertAllItems, so the full list
        // stays separate from the filtered list.
        scoredAthletesView.insertSearchAllItems(event.getAthleteList());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadSearchEmptyEvent(SearchEmptyEvent event) {
        scoredAthletesView.hideProgress();
        // Content is hidden so that a search with no matches shows the empty state alone.
        scoredAthletesView.hideContentData();
        scoredAthletesView.showEmptyState();
    }

}
