package br.com.ralratro.cartolafc.domain;

import androidx.annotation.NonNull;

import br.com.ralratro.cartolafc.ElravexApplication_;
import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.BusImpl;
import br.com.ralratro.cartolafc.model.entities.LordeTiaVO;
import br.com.ralratro.cartolafc.model.entities.LeagueKnockoutVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO;
import br.com.ralratro.cartolafc.model.entities.SentInvitationsVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.event.ClearSearchEvent;
import br.com.ralratro.cartolafc.model.event.EmptyFacebookFriends;
import br.com.ralratro.cartolafc.model.event.EmptyInvitationTeamsEvent;
import br.com.ralratro.cartolafc.model.event.EmptyInvitedTeamsLabel;
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent;
import br.com.ralratro.cartolafc.model.event.FacebookTeamRecovered;
import br.com.ralratro.cartolafc.model.event.FacebookTeamFriendsRecovered;
import br.com.ralratro.cartolafc.model.event.HandleHttpFailureEventFromParent;
import br.com.ralratro.cartolafc.model.event.HideInviteTeamsContentEvent;
import br.com.ralratro.cartolafc.model.event.SavedResponseTeamsVO;
import br.com.ralratro.cartolafc.model.event.SearchEmptyEvent;
import br.com.ralratro.cartolafc.model.event.SearchTeamResultEvent;
import br.com.ralratro.cartolafc.model.event.TeamsEmptyEvent;
import br.com.ralratro.cartolafc.model.event.TeamsInvitedSuccessfully;
import br.com.ralratro.cartolafc.model.event.TeamsSearchedSuccessfully;
import br.com.ralratro.cartolafc.model.event.TotalInvitedTeamsLabel;
import br.com.ralratro.cartolafc.model.event.UpdatedListInvitedEvent;
import br.com.ralratro.cartolafc.model.event.UpdatedListSearchTeamWithInvitedEvent;
import br.com.ralratro.cartolafc.repository.disk.FriendsRepositoryDisk;
import br.com.ralratro.cartolafc.repository.disk.FriendsRepositoryDiskImpl;
import br.com.ralratro.cartolafc.repository.disk.LeagueRepositoryDisk;
import br.com.ralratro.cartolafc.repository.disk.LeagueRepositoryDiskImpl;
import br.com.ralratro.cartolafc.repository.http.LeagueRepositoryHttp;
import br.com.ralratro.cartolafc.repository.http.LeagueRepositoryHttpImpl;
import br.com.ralratro.cartolafc.repository.http.TeamRepositoryHttp;
import br.com.ralratro.cartolafc.presentation.ui.activity.SelectTeamsActivity;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implementation of InviteTeamsService interface.
 */
@EBean
public class InviteTeamsServiceImpl implements InviteTeamsService {

  /**
   * Service bus: everything this class reports to the UI is posted here, including events
   * re-posted from the repository bus.
   */
  @Bean
  BusImpl bus;

  @Bean(RequestErrorHandlerServiceFromParentImpl.class)
  RequestErrorHandlerService requestErrorService;

  @Bean(LeagueRepositoryHttpImpl.class)
  LeagueRepositoryHttp leagueRepositoryHttp;

  @Bean(LeagueRepositoryDiskImpl.class)
  LeagueRepositoryDisk leagueRepositoryDisk;

  @Bean(FriendsRepositoryDiskImpl.class)
  FriendsRepositoryDisk friendsRepositoryDisk;

  /**
   * The Facebook friends' teams and the team search, as the built select-teams service recovers them.
   */
  TeamRepositoryHttp teamRepositoryHttp;

  /**
   * Subscribe to the bus.
   */
  @Override public void register() {
    // Subscribes to the repository bus, so the @Subscribe handlers below receive the HTTP results
    // the repositories post. Call unregister to stop them.
    bus.getRepository().register(this);
  }

  /**
   * Unsubscribe to the bus.
   */
  @Override public void unregister() {
    bus.getRepository().unregister(this);
  }

  /**
   * Runs in the background, so results reach callers only through bus events. A null list posts
   * nothing; an empty list posts EmptyInvitationTeamsEvent and makes no request.
   */
  @Background @Override public void inviteTeams(String slug, List<TeamVO> selectedTeams) {
    if (selectedTeams != null) {
      if (selectedTeams.size() != 0) {
        leagueRepositoryHttp.inviteTeams(slug, recoverSlugList(selectedTeams), BaseErrorEvent.NONE);
      } else {
        bus.getService().post(new EmptyInvitationTeamsEvent());
      }
    }
  }

  @Background @Override public void getFacebookTeams() {
    teamRepositoryHttp.recoverFacebookTeams("", SelectTeamsActivity.INVITE_TEAM, BaseErrorEvent.NONE);
  }

  @Background @Override
  public void updateListClosedEditionAllSelected(List<TeamVO> teamVOArrayList,
      List<TeamVO> mainArrayList, List<TeamVO> listSelectedTeamVO) {
    //Chek if the checkBox was touched to unselect or select all team's.
    if (teamVOArrayList != null && (teamVOArrayList.size() != listSelectedTeamVO.size())) {
      //If we have team's in a editable state, set the selected status to false until the loop is
      // finished.
      for (TeamVO teamVO : mainArrayList) {
        // Every team is cleared first, so only teams matched by id below end up invited.
        teamVO.setChecked(false);
      }

      if (teamVOArrayList.isEmpty()) {
        //If none of team's are selected base on a tap of the checkbox, the send empty list of
        // InvitedTeamVO.
        listSelectedTeamVO.clear();
      } else {
        //If teamVOArrayList isn't empty, set status invited on true for the matching teams.
        for (TeamVO teamToAddRemoveVO : mainArrayList) {
          for (TeamVO teamVO : teamVOArrayList) {
            // Matching is by team id, not by object identity.
            if (teamToAddRemoveVO.getTeamId() == teamVO.getTeamId()) {
              teamToAddRemoveVO.setChecked(true);
            }
          }
        }

        List<TeamVO> updateListInvited = new ArrayList<>();
        for (TeamVO teamVO : mainArrayList) {
          if (teamVO.isChecked()) {
            updateListInvited.add(teamVO);
          }
        }

        listSelectedTeamVO = updateListInvited;
      }
    }

    //Regardless of the conditions above, post event UpdatedListInvitedEvent to show
    // update in UI.
    bus.getService().post(new UpdatedListInvitedEvent(mainArrayList, listSelectedTeamVO));
    //Configure label to show the total of team's selected.
    configureLabelTotalInvited(listSelectedTeamVO);
  }

  @Background @Override public void validateFieldAndSearch(CharSequence charSequence) {
    String userInput;
    int fieldSize;

    //Recover field size to search only with three or more chars and clear when the field is empty.
    fieldSize = charSequence.length();

    // One or two chars neither search nor clear; only zero chars posts ClearSearchEvent.
    if (fieldSize >= 3) {
      bus.getService().post(new HideInviteTeamsContentEvent());

      // The repository's query parameter encodes the text itself (spaces become '+').
      userInput = charSequence.toString();
      teamRepositoryHttp.search("", SelectTeamsActivity.INVITE_TEAM, userInput, new ArrayList<TeamVO>(), BaseErrorEvent.NONE);
    } else if (fieldSize == 0) {
      bus.getService().post(new ClearSearchEvent());
    }
  }

  @Background @Override
  public void setSavedFacebookTeams(List<TeamVO> listTeamVOPreviousResponse,
      List<TeamVO> listSelectedTeamVO) {
    // Selection flags are applied before posting, so the posted list already shows the user's
    // picks.
    selectFacebookTeams(listTeamVOPreviousResponse, listSelectedTeamVO);
    bus.getService().post((listTeamVOPreviousResponse != null && !listTeamVOPreviousResponse.isEmpty())
        ? new SavedResponseTeamsVO(listTeamVOPreviousResponse) : new TeamsEmptyEvent());
  }

  @Background @Override
  public void selectTeam(TeamVO teamVO, List<TeamVO> listSelectedTeamVO) {
    // The flag is flipped before it is read, so the branch below sees the new state.
    teamVO.setChecked(!teamVO.isChecked());

    if (teamVO.isChecked()) {
      listSelectedTeamVO.add(teamVO);
    } else {
      List<TeamVO> updateTeamVO = new ArrayList<>();
      for (int i = 0; i < listSelectedTeamVO.size(); i++) {
        TeamVO addTeamVO = listSelectedTeamVO.get(i);
        if (addTeamVO.getTeamId() != teamVO.getTeamId()) {
          updateTeamVO.add(addTeamVO);
        }
      }

      listSelectedTeamVO = updateTeamVO;
    }

    configureLabelTotalInvited(listSelectedTeamVO);
  }

  @Background @Override
  public void updatedListFollowedTeams(List<TeamVO> listFollowedTeamVOResponse,
      List<TeamVO> listSelectedTeamVO, int manager_id) {
    if(listFollowedTeamVOResponse != null){
      ArrayList<MyTeamVO> listFollowedFriendVO = recoverFriendsFromDisk();
      List<TeamVO> updatedListTeamVO =
          getDisabledTeamsAlreadyInvited(listFollowedTeamVOResponse, listFollowedFriendVO,
              listSelectedTeamVO, manager_id);
      // An empty list after the owner is removed is reported as SearchEmptyEvent, not as an empty
      // update.
      bus.getService()
          .post(updatedListTeamVO.size() > 0 ? new UpdatedListSearchTeamWithInvitedEvent(
              updatedListTeamVO, listSelectedTeamVO) : new SearchEmptyEvent());
    }
  }

  @Background @Override
  public void updatedListInvitedWithDisabledAndInvitedTeams(List<TeamVO> searchTeamResult,
      List<TeamVO> listSelectedTeamVO, int manager_id) {
    LeagueKnockoutVO leagueKnockoutVO = getSavedLeague();

    // With no saved league or no search result, nothing is posted.
    if(searchTeamResult != null && leagueKnockoutVO != null){
      List<TeamVO> listPendingInvitesVO = getSentInvitationsTeams(leagueKnockoutVO);
      List<TeamVO> listAcceptedInvitesVO = leagueKnockoutVO.getTeamVOList();

      List<TeamVO> updatedListTeamVO =
          getDisabledTeamsAlreadyInvited(searchTeamResult, listPendingInvitesVO, listAcceptedInvitesVO, listSelectedTeamVO, manager_id);
      bus.getService()
          .post(updatedListTeamVO.size() > 0 ? new UpdatedListSearchTeamWithInvitedEvent(
              updatedListTeamVO, listSelectedTeamVO) : new SearchEmptyEvent());
    }
  }

  /**
   * Forward the {@link ResponseMessageVO} event to the service bus.
   *
   * @param responseMessageVO object with the information about messages after the HTTP request is
   * handled
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onLoadInviteTeams(
      TeamsInvitedSuccessfully teamsInvitedSuccessfully) {
    bus.getService().post(teamsInvitedSuccessfully.getResponseMessageVO());
  }

  /**
   * Send the respond of the request in a UI component. Event is sent from repository.
   *
   * @param facebookTeamRecovered object with HTTP response data.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onLoadFacebookTeamsEvent(
      @NonNull FacebookTeamRecovered facebookTeamRecovered) {
    List<TeamVO> listTeamVOPreviousResponse = facebookTeamRecovered.getFacebookTeamsVO() != null
        ? facebookTeamRecovered.getFacebookTeamsVO().getTeamVOList() : null;
    boolean isListPopulated =
        listTeamVOPreviousResponse != null && !listTeamVOPreviousResponse.isEmpty();

    if (isListPopulated) {
      bus.getService().post(new FacebookTeamFriendsRecovered(listTeamVOPreviousResponse));
    } else {
      bus.getService().post(new EmptyFacebookFriends());
    }
  }

  /**
   * Send the search result to adapter to update.
   *
   * @param teamsSearchedSuccessfully object with the online search's HTTP response data.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onLoadSearchTeamResultEvent(
      @NonNull TeamsSearchedSuccessfully teamsSearchedSuccessfully) {
    SearchTeamResultEvent searchTeamResultEvent = new SearchTeamResultEvent(teamsSearchedSuccessfully.getTeamSearchedList());
    // A populated result re-posts the same event object on the service bus. A null or empty list
    // is swapped for SearchEmptyEvent.
    Object event = searchTeamResultEvent;
    boolean isListPopulated = searchTeamResultEvent.getTeamVOList() != null
        && !searchTeamResultEvent.getTeamVOList().isEmpty();

    if (!isListPopulated) {
      event = new SearchEmptyEvent();
    }

    bus.getService().post(event);
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onHandleHttpFailureEvent(
      HandleHttpFailureEventFromParent handleHttpFailureEvent) {
    requestErrorService.handleRequestFailure(handleHttpFailureEvent);
  }

  /**
   * Verify if a {@link TeamVO} list is empty. If empty post an event, if isn't post a different
   * event.
   *
   * @param teamVOList a list verify if it's empty.
   */
  @Background @Override public void configureLabelTotalInvited(List<TeamVO> teamVOList) {
    // Exactly one team uses the singular string; two or more use the plural. Zero posts
    // EmptyInvitedTeamsLabel instead of a message.
    int listSize = teamVOList.size();

    if (listSize == 0) {
      bus.getService().post(new EmptyInvitedTeamsLabel());
    } else {
      String message;
      if (listSize == 1) {
        message = ElravexApplication_.getInstance()
            .getString(R.string.activity_invite_teams_textview_total_invites_singular, listSize);
      } else {
        message = ElravexApplication_.getInstance()
            .getString(R.string.activity_invite_teams_textview_total_invites, listSize);
      }

      bus.getService().post(new TotalInvitedTeamsLabel(message, teamVOList));
    }
  }

  /**
   * Recover league from disk if exists.
   *
   * @return {@link LeagueKnockoutVO} instance recovered from disk
   */
  private LeagueKnockoutVO getSavedLeague() {
    ObjectMapper mapper = new ObjectMapper();
    LeagueKnockoutVO leagueKnockoutVO = null;

    try {
      // The stored JSON is read as LordeTiaVO. A read or parse failure leaves the result
      // null, and callers then post nothing.
      if (leagueRepositoryDisk.recoverLeague() != null) {
        leagueKnockoutVO = mapper.readValue(leagueRepositoryDisk.recoverLeague(), LordeTiaVO.class);
      }
    } catch (IOException ex) {
      ex.printStackTrace();
    }

    return leagueKnockoutVO;
  }

  /**
   * Recover followed friends from disk.
   *
   * @return Previously saved followed by the logged user
   */
  private ArrayList<MyTeamVO> recoverFriendsFromDisk() {
    ArrayList<MyTeamVO> listFollowedFriendVO;
    ObjectMapper objectMapper = new ObjectMapper();

    try {
      // On a read or parse failure this returns null, and callers skip the friends pass.
      listFollowedFriendVO = objectMapper.readValue(friendsRepositoryDisk.recoverFriends(),
          new TypeReference<ArrayList<MyTeamVO>>() {
          });
    } catch (IOException e) {
      e.printStackTrace();
      listFollowedFriendVO = null;
    }

    return listFollowedFriendVO;
  }

  /**
   * Check if pending list isn't empty and execute compare through for looping.
   *
   * @param pendingList compare list
   * @param teamVO team to verify and change the button.
   */
  void changeStatusPendingInvites(List<TeamVO> pendingList, TeamVO teamVO) {
    // Made checking that the list is not null.
    if (pendingList != null){
      // Null entries are skipped. A match both disables and invites the team; nothing here ever
      // re-enables a team.
      for (TeamVO teamToAddRemove : pendingList) {
        // In the pendingList that is not empty and is a already invited team, change the position
        // disable status to true.
        if (teamToAddRemove != null) {
          if (teamVO.getTeamId() == (teamToAddRemove.getTeamId())) {
            teamVO.setDisabled(true);
            teamVO.setChecked(true);
          }
        }
      }
    }
  }

  /**
   * Check if there are any friend of friends team invited before and disable it in candidate list.
   *
   * @param searchFollowedFriends Search result for friends
   * @param listFollowedFriends Saved list of friends
   * @param listSelectedTeamVO Saved list of team's invited
   * @param teamOwnerTeamId id of team's membership owner
   * @return list Updated list
   */
  private List<TeamVO> getDisabledTeamsAlreadyInvited(
      List<TeamVO> searchFollowedFriends,
      ArrayList<MyTeamVO> listFollowedFriends,
      List<TeamVO> listSelectedTeamVO,
      int teamOwnerTeamId){

    //Check if there are any previous selected team, in this case selected teams are always
    // enabled and without a original invite.
    if (listSelectedTeamVO != null) {
      // Selected teams are applied first, so the pending pass after them can still disable a team
      // the user had selected.
      for (TeamVO selectedTeamVO : listSelectedTeamVO) {
        for (TeamVO searchedTeamVO : searchFollowedFriends){
          if(selectedTeamVO.getTeamId() == searchedTeamVO.getTeamId()){
            searchedTeamVO.setChecked(selectedTeamVO.isChecked());
            searchedTeamVO.setDisabled(false);
          }
        }
      }
    }

    if(searchFollowedFriends != null){
      if (listFollowedFriends != null) {
        for (TeamVO teamVO : searchFollowedFriends) {
          // The friends' team list is rebuilt for each searched team. With n results and m
          // friends, that is n times m entries.
          changeStatusPendingInvites(getTeamVOList(listFollowedFriends), teamVO);
        }
      }

      // The owner's team is removed last, so it never appears even if it matched an invitation.
      return clearOwnerTeamFromSearch(searchFollowedFriends, teamOwnerTeamId);
    }

    return searchFollowedFriends;
  }

  /**
   * Extract a TeamVO from a FriendVO
   *
   * @param followedFriendList list of followed friends
   * @return List of TeamVO
   */
  List<TeamVO> getTeamVOList(List<MyTeamVO> followedFriendList){
    List<TeamVO> teamVOList = new ArrayList<>();

    for (MyTeamVO followedTeamVO : followedFriendList) {
      teamVOList.add(followedTeamVO.getTeamVO());
    }

    return teamVOList;
  }

  /**
   * Check if there are any team's from pending list invited before and disable it in candidate
   * list.
   *
   * @param searchResponse Search result for team
   * @param listPendingInvitesVO list of pending teams
   * @param listAcceptedInvitesVO list of teams accepted
   * @param listSelectedTeamVO Saved list of team's invited
   * @param teamOwnerTeamId id of team's membership owner
   * @return list Updated list
   */
  List<TeamVO> getDisabledTeamsAlreadyInvited(List<TeamVO> searchResponse,
      List<TeamVO> listPendingInvitesVO, List<TeamVO> listAcceptedInvitesVO, List<TeamVO> listSelectedTeamVO, int teamOwnerTeamId) {

    // This runs in the same order as the friends overload: the user's selection first, then the
    // pending and accepted marks, which override it.
    if (listSelectedTeamVO != null) {
      for (TeamVO selectedTeamVO : listSelectedTeamVO) {
        for (TeamVO searchedTeamVO : searchResponse){
          if(selectedTeamVO.getTeamId() == searchedTeamVO.getTeamId()){
            searchedTeamVO.setChecked(selectedTeamVO.isChecked());
            searchedTeamVO.setDisabled(false);
          }
        }
      }
    }

    if(searchResponse != null){
      for (TeamVO searchedTeam : searchResponse) {
        // A team found in either the pending list or the accepted list ends up disabled and
        // invited.
        changeStatusPendingInvites(listPendingInvitesVO, searchedTeam);
        changeStatusPendingInvites(listAcceptedInvitesVO, searchedTeam);
      }

      return clearOwnerTeamFromSearch(searchResponse, teamOwnerTeamId);
    }

    return searchResponse;
  }

  /**
   * Remove the team whose id equals the id of the team's membership owner.
   *
   * @param followedFriendVO list of friend's team
   * @param manager_id id of team's membership owner
   * @return {@link List<TeamVO>} list without the owner's team
   */
  List<TeamVO> clearOwnerTeamFromSearch(List<TeamVO> followedFriendVO, int manager_id) {
    // Builds a new list, so the input is not modified. Example: ids [5, 9, 12] with manager_id 9
    // give [5, 12].
    List<TeamVO> updatedSearchTeams = new ArrayList<>();

    for (TeamVO teamVO : followedFriendVO) {
      if (teamVO.getTeamId() != manager_id) {
        updatedSearchTeams.add(teamVO);
      }
    }

    return updatedSearchTeams;
  }

  /**
   * Check if the facebook list isn't null and compare all items to set their button selected.
   *
   * @param listTeamVOPreviousResponse Updated list
   * @param listSelectedTeamVO Saved list of team's invited
   */
  void selectFacebookTeams(List<TeamVO> listTeamVOPreviousResponse,
      List<TeamVO> listSelectedTeamVO) {
    if (listTeamVOPreviousResponse != null && listSelectedTeamVO != null) {
      for (TeamVO facebookTeam : listTeamVOPreviousResponse) {
        // Disabled teams keep their invited flag, because they stand for invitations already sent.
        if (!facebookTeam.isDisabled()) {
          facebookTeam.setChecked(false);
        }
      }

      for (TeamVO invitedIteam : listSelectedTeamVO) {
        // indexOf matches via TeamVO.equals and returns only the first match, so duplicate entries
        // after it keep invited false.
        int position = listTeamVOPreviousResponse.indexOf(invitedIteam);
        if (position >= 0) {
          listTeamVOPreviousResponse.get(position).setChecked(true);
        }
      }
    }
  }

  /**
   * Keeps input order and one slug per team, duplicates included.
   */
  List<String> recoverSlugList(List<TeamVO> selectedTeams) {
    List<String> slugList = new ArrayList<>();

    for (TeamVO teamVO : selectedTeams) {
      slugList.add(teamVO.getTeamSlug());
    }

    return slugList;
  }

  /**
   * Recover a list of TeamVO's from a list of SentInvitationsVO's.
   *
   * @param leagueKnockoutVO a league.
   * @return {@link List<TeamVO>} A list of TeamVO's.
   */
  private List<TeamVO> getSentInvitationsTeams(LeagueKnockoutVO leagueKnockoutVO){
    List<TeamVO> teamVOList = new ArrayList<>();

    // Sent invitations take priority; requests are used only when that list is null. A non-null
    // empty list yields no teams even if requests exist.
    if (leagueKnockoutVO.getSentInvitationsVO() == null) {
      if (leagueKnockoutVO.getRequests() != null) {
        for (SentInvitationsVO sentInvitationsVO : leagueKnockoutVO.getRequests()) {
          teamVOList.add(sentInvitationsVO.getTeamVO());
        }
      }
    } else {
      for (SentInvitationsVO sentInvitationsVO : leagueKnockoutVO.getSentInvitationsVO()) {
        teamVOList.add(sentInvitationsVO.getTeamVO());
      }
    }

    return teamVOList;
  }
}
