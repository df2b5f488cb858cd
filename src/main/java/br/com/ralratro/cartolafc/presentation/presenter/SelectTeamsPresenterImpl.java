/*
 * Drives the team-selection screen through SelectTeamsService. Loading and searching hide every
 * view section and show progress. Inviting and following show a loading dialog. Later, one of
 * eight bus handlers runs on the main thread and chooses the final layout. A recovered list fills
 * the recycler view, no results shows the empty state inside the nested scroll view, an invite or
 * a save to disk closes the screen with a message, and a failed save leaves the screen open with
 * an error.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.domain.SelectTeamsService;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.event.EmptyInvitedTeams;
import br.com.ralratro.cartolafc.model.event.FacebookTeamListRecovered;
import br.com.ralratro.cartolafc.model.event.FriendsTeamsRecovered;
import br.com.ralratro.cartolafc.model.event.SearchedTeamsListRecovered;
import br.com.ralratro.cartolafc.model.event.TeamsInvitedSuccessfully;
import br.com.ralratro.cartolafc.model.event.TeamsSavedOnDiskFailed;
import br.com.ralratro.cartolafc.model.event.TeamsSavedOnDiskSuccessfully;
import br.com.ralratro.cartolafc.presentation.ui.activity.SelectTeamsView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectTeamsPresenterImpl extends BasePresenterImpl implements SelectTeamsPresenter {

    private SelectTeamsView view;

    /**
     * Package-visible so that SelectTeamsPresenterImpl_ can assign it, and it stays null until
     * then.
     */
    SelectTeamsService selectTeamsService;

    @Override
    public void attachView(SelectTeamsView selectTeamsView) {
        this.view = selectTeamsView;
        this.view.setupRecyclerView();
        this.view.setupToolbar();
        this.view.setupMaxQuantityFollowed();
        this.view.setupCustomFooterButton();
        // Screen tracking is delegated to the view here, not to the inherited tracking helper.
        this.view.sendScreen();
    }

    @Override
    public void register() {
        // The presenter must be registered before any request, or its result events are not
        // delivered here.
        bus.getService().register(this);
        selectTeamsService.register();
    }

    @Override
    public void unregister() {
        bus.getService().unregister(this);
        selectTeamsService.unregister();
    }

    @Override
    public void inviteTeams(String message, List<TeamVO> teamVOList) {
        // The dialog stays up until onTeamsInvitedSuccessfully hides it.
        view.showLoadingDialog();
        // The fixed numeric argument is forwarded unchanged to the service.
        selectTeamsService.inviteTeams(message, teamVOList, 10133);
    }

    @Override
    public void followFriends(List<TeamVO> teamVOList) {
        // Only onTeamsSavedOnDiskSuccessfully or onTeamsSavedOnDiskFailed dismisses this dialog.
        view.showLoadingDialog();
        selectTeamsService.followFriends(teamVOList);
    }

    @Override
    public void recoverFacebookTeams(String accessToken, int searchType) {
        // Every section and the dialog are hidden first, so the progress spinner is the only thing
        // visible, whatever was showing before.
        view.hideLoadingDialog();
        view.hideNestedScrollView();
        view.hideCustomViewFooterButton();
        view.hideEmptyState();
        view.hideErrorView();
        view.hideRecyclerView();
        view.hideTotalTeams();
        view.showProgress();

        selectTeamsService.recoverFacebookTeams(accessToken, searchType, 10131);
    }

    @Override
    public void search(String accessToken, int searchType, String query, List<TeamVO> teamVOList) {
        view.hideLoadingDialog();
        view.hideNestedScrollView();
        view.hideCustomViewFooterButton();
        view.hideEmptyState();
        view.hideErrorView();
        view.hideRecyclerView();
        view.hideTotalTeams();
        view.showProgress();

        // Uses the same reset as recoverFacebookTeams. The result comes back as
        // SearchedTeamsListRecovered or EmptyInvitedTeams.
        selectTeamsService.search(accessToken, searchType, query, teamVOList, 10132);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFacebookTeamListRecovered(FacebookTeamListRecovered facebookTeamListRecovered) {

        List<TeamVO> teamVOList = facebookTeamListRecovered.getTeamVOList();
        view.hideLoadingDialog();
        view.hideProgress();
        view.hideNestedScrollView();
        view.hideErrorView();
        view.hideEmptyState();
        view.showRecyclerView();

        // manageTotalTeams runs before insertion in each of the three list handlers.
        view.manageTotalTeams();
        // The Facebook list is stored apart from the default list in onFriendsTeamsRecovered, so
        // the view can tell the two sources apart.
        view.storageFacebookTeamList(teamVOList);
        view.insertAllItems(teamVOList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFriendsTeamsRecovered(FriendsTeamsRecovered friendsTeamsRecovered) {

        List<TeamVO> teamVOList = friendsTeamsRecovered.getTeamVOList();
        view.hideLoadingDialog();
        view.hideProgress();
        view.hideNestedScrollView();
        view.hideErrorView();
        view.hideEmptyState();
        view.showRecyclerView();

        view.manageTotalTeams();
        // Stores this list as the default list, unlike the Facebook handler.
        view.storageDefaultTeamList(teamVOList);
        view.insertAllItems(teamVOList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchedTeamsListRecovered(SearchedTeamsListRecovered searchedTeamsListRecovered) {

        view.hideLoadingDialog();
        view.hideProgress();
        view.hideNestedScrollView();
        view.hideErrorView();
        view.hideEmptyState();
        view.showRecyclerView();

        view.manageTotalTeams();
        // Search results are inserted without being stored, so the stored Facebook and default
        // lists keep their contents.
        view.insertAllItems(searchedTeamsListRecovered.getSearchedTeamsList());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmptyTeamsSearched(EmptyInvitedTeams emptyInvitedTeams) {

        view.hideLoadingDialog();
        view.hideProgress();
        view.hideErrorView();
        view.hideRecyclerView();
        view.hideTotalTeams();
        // The empty state sits inside the nested scroll view, so both must be shown together.
        view.showNestedScrollView();
        view.showEmptyState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamsInvitedSuccessfully(TeamsInvitedSuccessfully teamsInvitedSuccessfully) {

        view.hideLoadingDialog();
        // The server response message is passed to closeActivity, whereas the follow path passes a
        // string resource.
        view.closeActivity(teamsInvitedSuccessfully.getResponseMessageVO().getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamsSavedOnDiskSuccessfully(TeamsSavedOnDiskSuccessfully teamsSavedOnDiskSuccessfully) {

        view.hideLoadingDialog();
        // Closes the screen with a fixed string resource, because a save to disk has no server
        // message.
        view.closeActivity(R.string.activity_invite_teams_success_message_follow_teams);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamsSavedOnDiskFailed(TeamsSavedOnDiskFailed teamsSavedOnDiskFailed) {

        view.hideLoadingDialog();
        // Unlike the success paths, the screen stays open and only shows an error message.
        view.showMessage(R.string.activity_invite_teams_error_message_follow_teams);
    }
}
