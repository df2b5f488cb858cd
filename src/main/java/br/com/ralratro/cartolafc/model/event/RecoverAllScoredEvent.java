/*
 * Event object built in one of two shapes: a MarketVO and ScoredVO with an origin code, or a list
 * of AthleteVO. Fields from the shape not used keep their defaults, null for references and 0 for
 * origin.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.MarketVO;
import br.com.ralratro.cartolafc.model.entities.ScoredVO;
import br.com.ralratro.cartolafc.model.event.http.BaseErrorEvent;

import java.util.List;

public class RecoverAllScoredEvent {

    private MarketVO marketVO;
    private ScoredVO scoredVO;
    @BaseErrorEvent.Origin
    private int origin;
    private List<AthleteVO> athleteList;

    public RecoverAllScoredEvent(MarketVO marketVO, ScoredVO scoredVO, @BaseErrorEvent.Origin int origin) {
        this.marketVO = marketVO;
        this.scoredVO = scoredVO;
        this.origin = origin;
    }

    /**
     * Builds the athlete-list shape; getMarketVO and getScoredVO return null for it.
     */
    public RecoverAllScoredEvent(List<AthleteVO> athleteList) {
        this.athleteList = athleteList;
    }

    public List<AthleteVO> getAthleteList() {
        return athleteList;
    }

    public MarketVO getMarketVO() {
        return marketVO;
    }

    public ScoredVO getScoredVO() {
        return scoredVO;
    }

    @BaseErrorEvent.Origin
    public int getOrigin() {
        return origin;
    }
}
