/*
 * Mutable holder for one TeamVO, null until a team is assigned.
 */
package app.league.events2;

import br.com.ralratro.cartolafc.model.entities.TeamVO;

public final class SelectedTeamState {
    public TeamVO team;
}
