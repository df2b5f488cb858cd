/*
 * Declares operations on the invited-teams list: entering and leaving edit mode, changing a team's
 * checked status, and validating and excluding teams; extending BusImpl.Bind adds register and
 * unregister for the event bus.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.common.BusImpl;
import br.com.ralratro.cartolafc.model.entities.TeamVO;

import java.util.List;

/**
 * Interface declaring business logic for the list of invited teams.
 */
public interface ListInvitedTeamsService extends BusImpl.Bind {
  void finishEditMode(boolean isLeagueadmin, List<TeamVO> listTeamToDeleteVOs);
  void validateExcludeTeams(List<TeamVO> listTeamToDeleteVO);
  void excludeTeams(List<TeamVO> teamsToDeleteVOArrayList);
  void shouldEnableEditMode(boolean onCreate, List<TeamVO> listTeamToDeleteVO);
  void changeStatus(boolean isChecked, List<TeamVO> listTeamToDeleteVO, int position);
}
