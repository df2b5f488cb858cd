/*
 * Mutable holder for matches, market, one match, a list of match infos, the round and any load
 * error.
 */
package app.league.events2;

import br.com.ralratro.cartolafc.model.entities.MarketVO;
import br.com.ralratro.cartolafc.model.entities.MatchInfoVO;
import br.com.ralratro.cartolafc.model.entities.MatchesVO;

import java.io.IOException;
import java.util.List;

public final class MatchesState {

    public MatchesVO matches;
    public MarketVO market;
    public MatchInfoVO match;
    public List<MatchInfoVO> matchInfos;
    public int round;
    public IOException error;

    /**
     * matchInfos is not a parameter and stays null until assigned directly.
     */
    public MatchesState(MatchesVO matches, MarketVO market, MatchInfoVO match, int round, IOException error) {
        this.matches = matches;
        this.market = market;
        this.match = match;
        this.round = round;
        this.error = error;
    }

    /**
     * Leaves all reference fields null and round at 0.
     */
    public MatchesState() {
    }
}
