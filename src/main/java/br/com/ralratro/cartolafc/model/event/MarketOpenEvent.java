/*
 * Pairs a MarketStatusVO with an int origin code, both final. The class defines no values for
 * origin and stores whatever the caller passes.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;

public class MarketOpenEvent {

    private final MarketStatusVO marketStatusVO;
    private final int origin;

    public MarketOpenEvent(MarketStatusVO marketStatusVO, int origin) {
        this.marketStatusVO = marketStatusVO;
        this.origin = origin;
    }

    public MarketStatusVO getMarketStatusVO() {
        return marketStatusVO;
    }

    public int getOrigin() {
        return origin;
    }
}
