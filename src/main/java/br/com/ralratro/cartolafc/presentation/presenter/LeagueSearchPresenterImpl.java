/*
 * Drives a league search screen from service results delivered over an event bus. Calls from the
 * view show a progress indicator or a loading dialog and forward the request to
 * leagueSearchService. Answers come back as events handled on the main thread, and these switch
 * the view between list, empty and progress states. After a participation, invite request, accept
 * or decline succeeds, the query in the event is used to run the search again so the list reflects
 * the change. attachView must come first, and register is needed for the handlers to receive
 * anything.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.domain.LeagueSearchService;
import br.com.ralratro.cartolafc.model.event.AcceptInvitationEvent;
import br.com.ralratro.cartolafc.model.event.DeclineInvitationEvent;
import br.com.ralratro.cartolafc.model.event.ParticipationConfirmed;
import br.com.ralratro.cartolafc.model.event.RequestForParticipationSent;
import br.com.ralratro.cartolafc.model.event.SearchLeagueEmpty;
import br.com.ralratro.cartolafc.model.event.SearchLeagueRecovered;
import br.com.ralratro.cartolafc.presentation.ui.activity.LeagueSearchView;

import com.selvoro.cartolafc.error.presenter.ErrorPresenter;

import java.io.IOException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LeagueSearchPresenterImpl extends BasePresenterImpl implements LeagueSearchPresenter {

    /**
     * Package-visible so the subclass in this package can assign it while it is being built.
     */
    LeagueSearchService leagueSearchService;
    private LeagueSearchView view;
    private ErrorPresenter errorPresenter;

    @Override
    public void attachView(LeagueSearchView view) {
        // The view is stored before the setup calls because the action, search and event methods
        // all dereference it.
        this.view = view;
        this.view.setupToolbar();
        this.view.setupRecyclerView();
        tracking.sendScreen("#!/ligas/busca");
    }

    @Override
    public void register() {
        // Subscribing this object is what lets the @Subscribe methods below receive events;
        // unregister undoes the same two registrations.
        bus.getService().register(this);
        leagueSearchService.register();
    }

    @Override
    public void unregister() {
        bus.getService().unregister(this);
        leagueSearchService.unregister();
    }

    @Override
    public void participate(String slug, String query) {
        // The loading dialog stays up until a later event hides it. The query goes along with the
        // request, and the completion handlers below refresh using the query their event carries.
        view.showLoadingDialog();
        leagueSearchService.participate(slug, query, 10041);
    }

    @Override
    public void requestInvite(String slug, String query) {
        view.showLoadingDialog();
        leagueSearchService.requestInvite(slug, query, 10042);
    }

    @Override
    public void acceptInvite(int id, String query) {
        view.showLoadingDialog();
        leagueSearchService.acceptInvite(id, query, 10043);
    }

    @Override
    public void declineInvite(int id, String query) {
        view.showLoadingDialog();
        leagueSearchService.declineInvite(id, query, 10044);
    }

    @Override
    public void search(String query) {
        // A fresh search resets the screen. Every other state is hidden and only the progress
        // indicator shows until SearchLeagueRecovered or SearchLeagueEmpty arrives.
        view.hideLoadingDialog();
        view.hideEmptyState();
        view.hideErrorView();
        view.hideEntryState();
        view.hideRecyclerView();
        view.showProgress();
        leagueSearchService.search(query, 10040);
    }

    @Override
    public void refreshSearch(String query) {
        // Unlike search, the current list and any loading dialog stay visible, so a refresh after
        // an action does not blank the screen. The recovered or empty handler hides the dialog
        // later. Both paths send the same code, 10040.
        view.hideEmptyState();
        view.hideErrorView();
        view.hideEntryState();
        leagueSearchService.search(query, 10040);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onParticipationConfirmed(ParticipationConfirmed participationConfirmed) {
        view.isModified();
        // A null query skips the refresh and leaves the list as it was. The three handlers below
        // follow the same pattern for their own events.
        if (participationConfirmed.getQuery() != null) {
            refreshSearch(participationConfirmed.getQuery());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestForParticipationSent(RequestForParticipationSent requestForParticipationSent) {
        view.isModified();
        if (requestForParticipationSent.getQuery() != null) {
            refreshSearch(requestForParticipationSent.getQuery());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAcceptInvitationSuccessful(AcceptInvitationEvent acceptInvitationSuccessfulEvent) {
        view.isModified();
        if (acceptInvitationSuccessfulEvent.getQuery() != null) {
            refreshSearch(acceptInvitationSuccessfulEvent.getQuery());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeclineInvitationSuccessfulEvent(DeclineInvitationEvent declineInvitationSuccessfulEvent) {
        view.isModified();
        if (declineInvitationSuccessfulEvent.getQuery() != null) {
            refreshSearch(declineInvitationSuccessfulEvent.getQuery());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchLeagueRecovered(SearchLeagueRecovered searchLeagueRecovered) {
        // Hides every other state, including a loading dialog left over from an action's refresh.
        // It then shows the list with the new items before any cache warning is raised.
        view.hideLoadingDialog();
        view.hideEmptyState();
        view.hideEntryState();
        view.hideProgress();
        view.hideErrorView();
        view.showRecyclerView();
        view.insertAllItems(searchLeagueRecovered.getLeagueSearchList());
        handleInvalidCacheMessage(searchLeagueRecovered.getMyLeaguesInvalidCacheException(),
                searchLeagueRecovered.getLeagueInvitationInvalidCacheException());
    }

    /**
     * Shows at most one warning, and the my-leagues exception wins over the invitation one. For
     * example, if both are non-null only the first is presented, and if both are null nothing
     * happens. errorPresenter must already be set through setErrorPresenter when a non-null
     * exception arrives.
     */
    private void handleInvalidCacheMessage(IOException myLeaguesInvalidCacheException,
                                           IOException leagueInvitationInvalidCacheException) {
        if (myLeaguesInvalidCacheException != null) {
            errorPresenter.presentInvalidCacheError(myLeaguesInvalidCacheException);
        } else if (leagueInvitationInvalidCacheException != null) {
            errorPresenter.presentInvalidCacheError(leagueInvitationInvalidCacheException);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchLeagueEmpty(SearchLeagueEmpty searchLeagueEmpty) {
        // Shows the empty state and hides everything else. Unlike the recovered case, no cache
        // warning is checked here.
        view.showEmptyState();
        view.hideLoadingDialog();
        view.hideEntryState();
        view.hideProgress();
        view.hideErrorView();
        view.hideRecyclerView();
    }

    @Override
    public void setErrorPresenter(ErrorPresenter errorPresenter) {
        this.errorPresenter = errorPresenter;
    }

}
