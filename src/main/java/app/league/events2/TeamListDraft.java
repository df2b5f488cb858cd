/*
 * Mutable holder for a single team list, null until assigned.
 */
package app.league.events2;

import br.com.ralratro.cartolafc.model.entities.TeamVO;

import java.util.List;

public final class TeamListDraft {

    public List<TeamVO> teams;

}
