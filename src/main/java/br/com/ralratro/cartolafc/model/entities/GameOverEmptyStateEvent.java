/*
 * Carries one MarketStatusVO reference, fixed at construction and exposed read-only, so a receiver
 * gets the market state that came with the event.
 */
package br.com.ralratro.cartolafc.model.entities;

public class GameOverEmptyStateEvent {

    private MarketStatusVO marketStatusVO;

    public GameOverEmptyStateEvent(MarketStatusVO marketStatusVO) {
        this.marketStatusVO = marketStatusVO;
    }

    public MarketStatusVO getMarketStatusVO() {
        return marketStatusVO;
    }

}
