package br.com.ralratro.cartolafc.model.entities;

/**
 * Wraps a MarketStatusVO in a distinct type, so the market status travels as one object.
 */
public class MarketClosedFromChild {

    /**
     * The only state: the market status handed in at construction, with no setter, so the
     * reference never changes afterwards.
     */
    private MarketStatusVO marketStatusVO;

    public MarketClosedFromChild(MarketStatusVO marketStatusVO) {
        this.marketStatusVO = marketStatusVO;
    }

    public MarketStatusVO getMarketStatusVO() {
        return marketStatusVO;
    }
}
