/*
 * Same shape as MarketGameOverEvent: one MarketStatusVO given at construction and read back
 * through its getter, with no setter.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;

public class MarketGameOverFromParent {

    private MarketStatusVO marketStatusVO;

    public MarketGameOverFromParent(MarketStatusVO marketStatusVO) {
        this.marketStatusVO = marketStatusVO;
    }

    public MarketStatusVO getMarketStatusVO() {
        return marketStatusVO;
    }
}
