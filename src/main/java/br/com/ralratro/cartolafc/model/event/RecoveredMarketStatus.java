/*
 * Immutable pairing of a market status object with an integer origin tag; both fields are final,
 * set once in the constructor, and have no setters.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;

public class RecoveredMarketStatus {

	private final MarketStatusVO marketStatusVO;
    private final int origin;

    public RecoveredMarketStatus(MarketStatusVO marketStatusVO, int origin) {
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
