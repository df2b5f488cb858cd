/*
 * Mutable holder for two team lists, a label, an enabled flag, a count and a limit.
 */
package app.league.events2;

import br.com.ralratro.cartolafc.model.entities.TeamVO;

import java.util.List;

public final class TeamFilterState {

    public List<TeamVO> teams;
    public List<TeamVO> reserveTeams;
    public String label;
    public boolean enabled;
    public int count;
    public int limit;
}
