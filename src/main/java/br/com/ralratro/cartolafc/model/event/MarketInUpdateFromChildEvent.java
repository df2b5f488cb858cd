/*
 * Immutable event object carrying a MarketStatusVO; unlike MarketInUpdateFromParentEvent, which
 * carries only a round number, it passes the whole status object.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;

public class MarketInUpdateFromChildEvent {

    private MarketStatusVO marketStatusVO;

    public MarketInUpdateFromChildEvent(MarketStatusVO marketStatusVO) {
        this.marketStatusVO = marketStatusVO;
    }

    public MarketStatusVO getMarketStatusVO() {
        return marketStatusVO;
    }

}
