/*
 * Carries a market status, an int origin code and an IOException about an invalid cache from the
 * code that raises the event to whoever handles it; all three fields are final and are set only in
 * the constructor.
 */
package br.com.ralratro.cartolafc.model.entities;

import java.io.IOException;

public class MarketClosedEvent {
    private final MarketStatusVO marketStatusVO;
    private final int origin;
    private final IOException invalidCacheException;

    public MarketClosedEvent(MarketStatusVO marketStatusVO, int origin, IOException invalidCacheException) {
        this.marketStatusVO = marketStatusVO;
        this.origin = origin;
        this.invalidCacheException = invalidCacheException;
    }

    public IOException getInvalidCacheException() {
        return invalidCacheException;
    }

    public MarketStatusVO getMarketStatusVO() {
        return marketStatusVO;
    }

    public int getOrigin() {
        return origin;
    }
}
