/*
 * Mutable holder grouping three money figures with a market status header, filled through setters
 * after the no-argument constructor rather than at construction.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.MarketStatusHeaderVO;

public class DashboardOpenWithItemListCreated {
    /**
     * Until a setter runs, each double reads 0.0 and marketStatusHeader reads null, so a receiver
     * cannot tell an unset value from a real zero.
     */
    private double heritage;
    private MarketStatusHeaderVO marketStatusHeader;
    private double safeValue;
    private double teamPriceValue;

    public double getHeritage() {
        return heritage;
    }

    public void setHeritage(double heritage) {
        this.heritage = heritage;
    }

    public MarketStatusHeaderVO getMarketStatusHeader() {
        return marketStatusHeader;
    }

    public void setMarketStatusHeader(MarketStatusHeaderVO marketStatusHeader) {
        this.marketStatusHeader = marketStatusHeader;
    }

    public double getSafeValue() {
        return safeValue;
    }

    public void setSafeValue(double safeValue) {
        this.safeValue = safeValue;
    }

    public double getTeamPriceValue() {
        return teamPriceValue;
    }

    public void setTeamPriceValue(double teamPriceValue) {
        this.teamPriceValue = teamPriceValue;
    }
}
