/*
 * Immutable wrapper for one ResponseUpdatedLeagueVO, set once in the constructor and never
 * reassigned afterwards.
 */
package app.league.events2;

import br.com.ralratro.cartolafc.model.entities.ResponseUpdatedLeagueVO;

public final class LeagueResponseState {
    public final ResponseUpdatedLeagueVO response;

    public LeagueResponseState(ResponseUpdatedLeagueVO response) {
        this.response = response;
    }
}
