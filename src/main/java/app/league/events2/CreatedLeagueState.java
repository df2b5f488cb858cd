/*
 * Immutable wrapper for a single ResponseCreatedLeagueVO, set once in the constructor and never
 * changed.
 */
package app.league.events2;

import br.com.ralratro.cartolafc.model.entities.ResponseCreatedLeagueVO;

public final class CreatedLeagueState {
    public final ResponseCreatedLeagueVO response;

    public CreatedLeagueState(ResponseCreatedLeagueVO response) {
        this.response = response;
    }
}
