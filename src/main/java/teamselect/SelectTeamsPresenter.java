/*
 * Drives the team-selection screen: it subscribes to EventBus events that report team lists, empty
 * searches and invite or save outcomes, and turns each into visibility changes on the
 * SelectTeamsActivity it holds as view. Outgoing requests (invites by slug or by ID, paged
 * friend-team loads and name searches) first put the screen into a loading state, then hand the
 * work to the league or team repository held by eventRegistry. register subscribes to the bus and
 * unregister reverses it. Every method casts view to SelectTeamsActivity, so view must be set to
 * that activity before any call.
 */
package teamselect;

import org.greenrobot.eventbus.Subscribe;

import app.league.events2.EmptyTeamsSearchedEvent;
import app.league.events2.ResponseMessageWrapper;
import app.league.events2.TeamListDraft;
import app.league.events2.TeamListHolder;
import app.league.events2.TeamListState;
import app.league.events2.TeamsLoadFailedEvent;
import app.league.events2.TeamsSavedEvent;

import allerel.TeamSelectionEventHandler;

import android.widget.Toast;

import androidx.annotation.NonNull;

import br.com.ralratro.cartolafc.base.activity.BaseActivity;
import br.com.ralratro.cartolafc.league.repository.http.LeagueCodeMessageCallback;
import br.com.ralratro.cartolafc.league.repository.http.LeagueRepositoryHttpImpl;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.team.repository.http.TeamRepositoryHttpImpl;
import br.com.ralratro.cartolafc.team.repository.http.UpdateTeamCallback;
import br.com.ralratro.cartolafc.team.select.SelectTeamsActivity;

import contracts.LeagueContract;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import mvp.BasePresenter;

import recycler.ListRecyclerAdapter;

public final class SelectTeamsPresenter extends BasePresenter implements LeagueContract.LeaguePresenter {

    /** View instance */
    public SelectTeamsView view;

    /** Event handler */
    public final TeamSelectionEventHandler eventRegistry = new TeamSelectionEventHandler();

    @Override
    public final void register() {
        // Subscribes this presenter's @Subscribe methods to the bus, then registers the handler;
        // unregister undoes both.
        busProvider.bus.register(this);
        eventRegistry.register();
    }

    /**
     * Shows the empty view inside scrollView and hides the list and counter; 8 is View.GONE and 0
     * is View.VISIBLE. Runs on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmptyTeamsSearched(EmptyTeamsSearchedEvent event) {
        ((SelectTeamsActivity) view).dismissLoadingDialogDeprecated();
        ((SelectTeamsActivity) view).hideProgress();
        ((SelectTeamsActivity) view).hideErrorView();
        ((SelectTeamsActivity) view).recyclerView.setVisibility(8);
        ((SelectTeamsActivity) view).counterView.setVisibility(8);
        ((SelectTeamsActivity) view).scrollView.setVisibility(0);
        ((SelectTeamsActivity) view).emptyView.setVisibility(0);
    }

    /**
     * Recommendation result: clears every loading and error indicator, shows the list, then
     * replaces the adapter's contents with the new teams.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFriendsRecommendationListRecovered(TeamListHolder event) {
        List<TeamVO> teams = event.teams;
        ((SelectTeamsActivity) view).dismissLoadingDialogDeprecated();
        ((SelectTeamsActivity) view).hideProgress();
        ((SelectTeamsActivity) view).hideContent();
        ((SelectTeamsActivity) view).hideErrorView();
        ((SelectTeamsActivity) view).hideEmptyView();
        ((SelectTeamsActivity) view).recyclerView.setVisibility(0);
        ((SelectTeamsActivity) view).updateCounter();
        SelectTeamsActivity activity = (SelectTeamsActivity) view;
        // The search handler below leaves savedTeams unchanged, so this keeps the last
        // recommendation or friend list while search results are shown.
        activity.savedTeams = (ArrayList<TeamVO>) teams;
        ListRecyclerAdapter adapter = activity.adapter;
        // clear before addAll replaces rather than appends, so the adapter holds exactly the teams
        // from this event.
        adapter.clear();
        adapter.addAll(teams);
        // The footer is updated only after the adapter holds the new items.
        activity.updateFooterButton();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFriendsTeamsRecovered(TeamListDraft event) {
        List<TeamVO> teams = event.teams;
        ((SelectTeamsActivity) view).dismissLoadingDialogDeprecated();
        ((SelectTeamsActivity) view).hideProgress();
        ((SelectTeamsActivity) view).hideContent();
        ((SelectTeamsActivity) view).hideErrorView();
        ((SelectTeamsActivity) view).hideEmptyView();
        ((SelectTeamsActivity) view).recyclerView.setVisibility(0);
        ((SelectTeamsActivity) view).updateCounter();
        SelectTeamsActivity activity = (SelectTeamsActivity) view;
        // Same flow as the recommendation handler, and the list is stored in savedTeams as well.
        activity.savedTeams = (ArrayList<TeamVO>) teams;
        ListRecyclerAdapter adapter = activity.adapter;
        adapter.clear();
        adapter.addAll(teams);
        activity.updateFooterButton();
    }

    /**
     * Search results refill the adapter like the other list handlers but leave savedTeams
     * untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchedTeamsListRecovered(TeamListState event) {
        ((SelectTeamsActivity) view).dismissLoadingDialogDeprecated();
        ((SelectTeamsActivity) view).hideProgress();
        ((SelectTeamsActivity) view).hideContent();
        ((SelectTeamsActivity) view).hideErrorView();
        ((SelectTeamsActivity) view).hideEmptyView();
        ((SelectTeamsActivity) view).recyclerView.setVisibility(0);
        ((SelectTeamsActivity) view).updateCounter();
        List<TeamVO> teams = event.teams;
        SelectTeamsActivity activity = (SelectTeamsActivity) view;
        ListRecyclerAdapter adapter = activity.adapter;
        adapter.clear();
        adapter.addAll(teams);
        activity.updateFooterButton();
    }

    /**
     * Invite succeeded: shows the server's message as a short toast (duration 0 is
     * Toast.LENGTH_SHORT), sets RESULT_OK (-1) and leaves the screen through onBackPressed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamsInvitedSuccessfully(ResponseMessageWrapper event) {
        ((SelectTeamsActivity) view).dismissLoadingDialogDeprecated();
        SelectTeamsActivity activity = (SelectTeamsActivity) view;
        Toast.makeText(activity.getBaseContext(), event.response.getMessage(), 0).show();
        activity.setResult(-1);
        activity.onBackPressed();
    }

    /**
     * Closes the loading dialog and shows a fixed error string from resources; unlike the success
     * path, the screen stays open and no result is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamsSavedOnDiskFailed(TeamsLoadFailedEvent event) {
        ((SelectTeamsActivity) view).dismissLoadingDialogDeprecated();
        Toast.makeText(((BaseActivity) view).getBaseContext(), R.string.activity_invite_teams_error_message_follow_teams, 0).show();
    }

    /**
     * Success path: toast from a string resource, RESULT_OK, then close, the same ending as an
     * invite success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamsSavedOnDiskSuccessfully(TeamsSavedEvent event) {
        ((SelectTeamsActivity) view).dismissLoadingDialogDeprecated();
        SelectTeamsActivity activity = (SelectTeamsActivity) view;
        String message = activity.getString(R.string.activity_invite_teams_success_message_follow_teams);
        Toast.makeText(activity.getBaseContext(), message, 0).show();
        activity.setResult(-1);
        activity.onBackPressed();
    }

    /**
     * Issues a request to invite teams by slugs
     *
     * @param leagueSlug [String] League slug
     * @param teams [ArrayList] Teams to invite
     */
    public final void inviteTeamsBySlugs(@NonNull String leagueSlug, @NonNull ArrayList<TeamVO> teams) {
        ((SelectTeamsActivity) view).showLoadingDialog();

        LeagueRepositoryHttpImpl leagueRepository = eventRegistry.leagueRepository;
        // Collects getTeamSlug of each team in list order; an empty teams list sends an empty slug
        // list.
        ArrayList<String> slugs = new ArrayList();
        Iterator<TeamVO> teamIterator = teams.iterator();

        while (teamIterator.hasNext()) {
            slugs.add(teamIterator.next().getTeamSlug());
        }

        // The request is enqueued and this method returns at once; nothing here dismisses the
        // loading dialog shown above, the event handlers do when their events arrive.
        leagueRepository.apiClient.api.inviteTeams(leagueSlug, slugs).enqueue(new LeagueCodeMessageCallback(leagueRepository));
    }

    /**
     * Issues a request to invite teams by IDs
     *
     * @param teams [ArrayList]
     * @param leagueSlug [String] League slug
     */
    public final void inviteTeamsByIds(@NonNull String leagueSlug, @NonNull ArrayList<TeamVO> teams) {
        ((SelectTeamsActivity) view).showLoadingDialog();

        LeagueRepositoryHttpImpl leagueRepository = eventRegistry.leagueRepository;
        // Same as the slug variant but collects getTeamId values and delegates to
        // inviteTeamsForRoundRobinLeague instead of calling the API directly.
        ArrayList<Integer> ids = new ArrayList();
        Iterator<TeamVO> teamIterator = teams.iterator();

        while (teamIterator.hasNext()) {
            ids.add(teamIterator.next().getTeamId());
        }

        leagueRepository.inviteTeamsForRoundRobinLeague(leagueSlug, ids);
    }

    /**
     * Load a certain page in the teams listing
     *
     * @param page [int]
     * @param teamSlug [String]
     * @param restart [boolean]
     */
    public final void loadTeamsPage(int page, @NonNull String teamSlug, boolean restart)
    {
        ((SelectTeamsActivity) view).dismissLoadingDialogDeprecated();
        ((SelectTeamsActivity) view).hideContent();
        ((SelectTeamsActivity) view).footerButton.animateOut();
        ((SelectTeamsActivity) view).hideEmptyView();
        ((SelectTeamsActivity) view).hideErrorView();
        ((SelectTeamsActivity) view).recyclerView.setVisibility(8);
        ((SelectTeamsActivity) view).counterView.setVisibility(8);
        ((SelectTeamsActivity) view).showProgress();

        // The screen is first put into a progress-only state (footer animated out, list and
        // counter gone) so old content is hidden while the page loads; the list handlers above
        // turn the list and counter back on. page and teamSlug are passed in a different order
        // than this method takes them.
        eventRegistry.teamRepository.recoverFriendsTeams(teamSlug, page, restart);
    }

    @Override
    public final void unregister() {
        // Mirrors register, so events are no longer delivered to this presenter or its handler.
        busProvider.bus.unregister(this);
        eventRegistry.unregister();
    }

    /**
     * Sends a request to return the teams recovering players by the given criteria
     *
     * @param page [int] Page
     * @param reverse [boolean]
     * @param teamSlug [String] Team slug
     * @param criteria [String]
     * @param teamsToInvite [ArrayList]
     */
    public final void searchTeamsInLeague(int page, boolean reverse, @NonNull String teamSlug, @NonNull String criteria, @NonNull ArrayList<TeamVO> teamsToInvite)
    {
        ((SelectTeamsActivity) view).dismissLoadingDialogDeprecated();
        ((SelectTeamsActivity) view).hideContent();
        ((SelectTeamsActivity) view).footerButton.animateOut();
        ((SelectTeamsActivity) view).hideEmptyView();
        ((SelectTeamsActivity) view).hideErrorView();
        ((SelectTeamsActivity) view).recyclerView.setVisibility(8);
        ((SelectTeamsActivity) view).counterView.setVisibility(8);
        ((SelectTeamsActivity) view).showProgress();

        TeamRepositoryHttpImpl teamRepository = eventRegistry.teamRepository;
        // Only criteria goes into the search request; teamSlug, page, teamsToInvite and reverse
        // travel with UpdateTeamCallback instead.
        teamRepository.apiClient.api.searchTeam(criteria).enqueue(new UpdateTeamCallback(teamRepository, teamSlug, page, teamsToInvite, reverse));
    }
}
