/*
 * Mutable holder for a round's athlete scoring view: market, match, starters, bench, scored data,
 * a load error and the round number.
 */
package app.league.events2;

import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.MarketVO;
import br.com.ralratro.cartolafc.model.entities.MatchInfoVO;
import br.com.ralratro.cartolafc.model.entities.ScoredVO;

import java.io.IOException;
import java.util.List;

public final class AthleteScoreState {

    public MarketVO market;
    public MatchInfoVO match;
    public List<AthleteVO> athletes;
    public List<AthleteVO> benchAthletes;
    public ScoredVO scored;
    public IOException error;
    public int round;

    /** Always throws; instances are made through the int constructor. */
    public AthleteScoreState() {
        throw null;
    }

    /**
     * The int argument is ignored; all reference fields start null and round starts at 0.
     */
    public AthleteScoreState(int i) {
    }
}
