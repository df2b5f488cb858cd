/*
 * Contract for comparing the user's team with another team.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.model.entities.MyTeamVO;

public interface CompareTeamsService {
    void compareTeams(MyTeamVO myTeamVO, MyTeamVO otherTeamVO);
}
