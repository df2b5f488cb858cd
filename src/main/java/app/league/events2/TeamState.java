/*
 * Mutable holder for one TeamVO, null until it is assigned.
 */
package app.league.events2;

import br.com.ralratro.cartolafc.model.entities.TeamVO;

public final class TeamState {

    public TeamVO team;

}
