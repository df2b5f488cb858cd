/*
 * Holds a MarketStatusVO and two final int codes, type and origin, stored exactly as passed.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;

public class MarketStatusIdleEvent {

    private final MarketStatusVO marketStatusVO;
    private final int type;
    private final int origin;

    /**
     * type and origin are both int, so swapping them at a call site still compiles.
     */
    public MarketStatusIdleEvent(MarketStatusVO marketStatusVO, int type, int origin) {
        this.marketStatusVO = marketStatusVO;
        this.type = type;
        this.origin = origin;
    }

    public MarketStatusVO getMarketStatusVO() {
        return marketStatusVO;
    }

    public int getType() {
        return type;
    }

    public int getOrigin() {
        return origin;
    }
}
