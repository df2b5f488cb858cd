/*
 * Immutable event object wrapping one MarketStatusVO passed to the constructor; there is no
 * setter, so the reference cannot be replaced afterwards.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;

public class MarketStatusFromParentEvent {
    private MarketStatusVO marketStatusVO;

    public MarketStatusFromParentEvent(MarketStatusVO marketStatusVO) {
        this.marketStatusVO = marketStatusVO;
    }

    public MarketStatusVO getMarketStatusVO() {
        return marketStatusVO;
    }
}
