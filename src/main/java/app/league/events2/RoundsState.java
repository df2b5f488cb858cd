/*
 * Mutable holder for a list of rounds, null until assigned.
 */
package app.league.events2;

import br.com.ralratro.cartolafc.model.entities.RoundVO;

import java.util.List;

public final class RoundsState {

    public List<RoundVO> rounds;
}
