package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.common.BusImpl;
import br.com.ralratro.cartolafc.model.entities.TeamVO;

import java.util.List;

/**
 * Interface declaring business logics for inviting teams to a league.
 */
public interface InviteTeamsService extends BusImpl.Bind {

  /**
   * Invite a list of team to join the league if the list is valid.
   *
   * @param slug slug of the league to invite teams
   * @param selectedTeams selected teams
   */
  void inviteTeams(String slug, List<TeamVO> selectedTeams);

  /**
   * Requests an HTTP for team's which have facebook friends with Elravex FC.
   */
  void getFacebookTeams();

  /**
   * Update the selected status of teams comparing an updated list if they.
   *
   * @param teamVOArrayList updated array list
   * @param mainArrayList list that will be updated
   * @param listSelectedTeamVO list that will receive the teamVOs with selected=true
   */
  void updateListClosedEditionAllSelected(List<TeamVO> teamVOArrayList, List<TeamVO> mainArrayList,
      List<TeamVO> listSelectedTeamVO);

  /**
   * Validate user input in search field.
   *
   * @param charSequence chars sent by the user in search field
   */
  void validateFieldAndSearch(CharSequence charSequence);

  /**
   * Mark the previously saved facebook team's that were selected by the user and post them, or
   * post an empty event if there are none.
   *
   * @param listTeamVOPreviousResponse previously saved facebook team's
   * @param listSelectedTeamVO team's selected/invited by the user
   */
  void setSavedFacebookTeams(List<TeamVO> listTeamVOPreviousResponse,
      List<TeamVO> listSelectedTeamVO);

  /**
   * Toggle the invited status of a team and update the list of selected team's.
   *
   * @param teamVO team selected from user interaction
   * @param listSelectedTeamVO team selected previously by the user
   */
  void selectTeam(TeamVO teamVO, List<TeamVO> listSelectedTeamVO);

  /**
   * Update list of followed team's with previous disabled and invited team's.
   *
   * @param listFollowedTeamVOResponse team's followed by the user
   * @param listSelectedTeamVO team's selected previously
   * @param manager_id manager id to find disabled team's already invited team's
   */
  void updatedListFollowedTeams(List<TeamVO> listFollowedTeamVOResponse,
      List<TeamVO> listSelectedTeamVO, int manager_id);

  /**
   * Update list of invited team's from created league with disabled and invited team's.
   *
   * @param searchTeamResult searched team list from user search in invitation textview
   * @param listSelectedTeamVO list selected after the online search
   * @param manager_id manager id to find disabled team's already invited team's
   */
  void updatedListInvitedWithDisabledAndInvitedTeams(List<TeamVO> searchTeamResult,
      List<TeamVO> listSelectedTeamVO, int manager_id);

  /**
   * Setup the message the presents the selected team's and if no one was selected set a message
   * choose team's.
   *
   * @param listSelectedTeamsVO list of selected team's
   */
  void configureLabelTotalInvited(List<TeamVO> listSelectedTeamsVO);
}
