/*
 * Wraps one MarketStatusVO set by the constructor; there is no setter, so the reference stays
 * fixed after construction.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;

public class MarketGameOverEvent {

    private MarketStatusVO marketStatusVO;

    public MarketGameOverEvent(MarketStatusVO marketStatusVO) {
        this.marketStatusVO = marketStatusVO;
    }

    public MarketStatusVO getMarketStatusVO() {
        return marketStatusVO;
    }

}
