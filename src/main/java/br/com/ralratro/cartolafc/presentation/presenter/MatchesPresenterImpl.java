/*
 * Drives the matches screen. Recover, refresh and retry all end in the same match-service request,
 * and a handler on the main thread reacts to one of two results: a match-info list, which fills
 * the list and shows the content, or an empty result, which shows the empty state. attachView must
 * come before any call, and register before any results.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.domain.MatchService;
import br.com.ralratro.cartolafc.model.event.RecoverAllMatchesEvent;
import br.com.ralratro.cartolafc.model.event.RecoverMatchesEmpty;
import br.com.ralratro.cartolafc.presentation.ui.activity.MatchesView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchesPresenterImpl extends BasePresenterImpl implements MatchesPresenter {

    /**
     * Assigned outside this class, so it is null until set.
     */
    MatchService matchService;

    private MatchesView matchesView;

    @Override
    public void attachView(MatchesView view) {
        matchesView = view;
        matchesView.setupRecyclerView();
        matchesView.setupToolbar();
        matchesView.setupSwipeRefreshLayout();
        tracking.sendScreen("#!/jogos-da-rodada/");
    }

    @Override
    public void register() {
        bus.getService().register(this);
        matchService.register();
    }

    @Override
    public void unregister() {
        bus.getService().unregister(this);
        matchService.unregister();
    }

    @Override
    public void recoverMatches() {
        matchService.recoverMatches(10160);
    }

    @Override
    public void refreshMatches() {
        // Adds no view changes before the request; the result handlers hide the swipe-refresh
        // indicator when data or an empty result arrives.
        recoverMatches();
    }

    @Override
    public void retryMatches() {
        // Clears content, empty state and error so that only the progress indicator shows until a
        // result handler runs.
        matchesView.hideContentData();
        matchesView.hideEmptyState();
        matchesView.hideErrorView();
        matchesView.showProgress();
        recoverMatches();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadRecoverAllMatchesEvent(RecoverAllMatchesEvent event) {
        // Items are inserted before the content is shown, so the list is never displayed without
        // the new data.
        matchesView.insertAllItems(event.getMatchInfoVOList());
        matchesView.hideSwipeRefreshLayout();
        matchesView.hideProgress();
        matchesView.showContentData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadRecoverMatchesEmptyrent(RecoverMatchesEmpty event) {
        // The empty result hides the refresh and progress indicators but leaves the content view
        // as it was.
        matchesView.hideSwipeRefreshLayout();
        matchesView.hideProgress();
        matchesView.showEmptyState();
    }

}
