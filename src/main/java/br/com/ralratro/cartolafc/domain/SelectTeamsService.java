/*
 * Declares team operations bound through Bus.Bind: searching teams by name and page, following
 * friends, recovering Facebook teams and inviting teams, most of them taking an origin value.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.model.entities.TeamVO;

import java.util.List;

public interface SelectTeamsService extends Bus.Bind {
    public void search(String name, int page, String token, List<TeamVO> oldTeamsList, int origin);

    public void followFriends(List<TeamVO> teamVOList);

    public void recoverFacebookTeams(String token, int page, int origin);

    public void inviteTeams(String token, List<TeamVO> teamVOList, int origin);
}
