/*
 * Carries a MarketVO and an origin code. Depending on the constructor, it also carries either a
 * position id with a MatchesVO or a MatchInfoVO with a round.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.MarketVO;
import br.com.ralratro.cartolafc.model.entities.MatchInfoVO;
import br.com.ralratro.cartolafc.model.entities.MatchesVO;

public class RecoverAllAthleteEvent {

    private MarketVO marketVO;
    private int origin;
    private int athletePositionId;
    private MatchesVO matchesVO;
    private MatchInfoVO matchInfo;
    /**
     * A boxed Integer so it can be null; the first constructor leaves it null until setRound is
     * called.
     */
    private Integer round;

    /**
     * Leaves matchInfo and round null.
     */
    public RecoverAllAthleteEvent(MarketVO marketVO, int athletePositionId, MatchesVO matchesVO, int origin) {
        this.marketVO = marketVO;
        this.origin = origin;
        this.athletePositionId = athletePositionId;
        this.matchesVO = matchesVO;
    }

    public Integer getRound() {
        return round;
    }

    public void setRound(Integer round) {
        this.round = round;
    }

    /**
     * Leaves athletePositionId at 0 and matchesVO null, so getAthletePositionId returns 0 here.
     */
    public RecoverAllAthleteEvent(MarketVO marketVO, MatchInfoVO matchInfoVO, int origin, Integer round) {
        this.marketVO = marketVO;
        this.matchInfo = matchInfoVO;
        this.origin = origin;
        this.round = round;
    }

    public MarketVO getMarketVO() {
        return marketVO;
    }

    public MatchesVO getMatchesVO() {
        return matchesVO;
    }

    public int getOrigin() {
        return origin;
    }

    public int getAthletePositionId() {
        return athletePositionId;
    }

    public MatchInfoVO getMatchInfo() {
        return matchInfo;
    }
}
