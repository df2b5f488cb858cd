/*
 * Event object holding either a round number or a MarketStatusVO, depending on which constructor
 * was used; the other field keeps its default.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;

public class MarketUnderMaintenanceFromChildEvent {
    private int currentRound;
    private MarketStatusVO marketStatusVO;

    /**
     * marketStatusVO stays null here.
     */
    public MarketUnderMaintenanceFromChildEvent(int currentRound) {
        this.currentRound = currentRound;
    }

    /**
     * currentRound stays 0 here, so getCurrentRound returns 0.
     */
    public MarketUnderMaintenanceFromChildEvent(MarketStatusVO marketStatusVO) {
        this.marketStatusVO = marketStatusVO;
    }

    public MarketStatusVO getMarketStatusVO() {
        return marketStatusVO;
    }

    public int getCurrentRound() {
        return currentRound;
    }
}
