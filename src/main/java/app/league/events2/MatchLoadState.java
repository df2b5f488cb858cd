/*
 * Mutable holder for market, match info, a boxed round that may be null, an error and a position.
 */
package app.league.events2;

import br.com.ralratro.cartolafc.model.entities.MarketVO;
import br.com.ralratro.cartolafc.model.entities.MatchInfoVO;

import java.io.IOException;

public final class MatchLoadState {

    public MarketVO market;
    public MatchInfoVO match;
    public Integer round;
    public IOException error;
    public int position;

}
