/*
 * Mutable holder of partial points, heritage, safe value and a market status header; it has only
 * the default constructor, so a sender creates it and then calls each setter it needs.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.MarketStatusHeaderVO;

public class DashboardGameOverListCreated {

    private double partialPoints;

    private double heritage;

    /**
     * Unlike the double fields, which default to 0.0, this reference stays null until
     * setMarketStatusHeader is called.
     */
    private MarketStatusHeaderVO marketStatusHeader;

    private double safeValue;

    public double getPartialPoints() {
        return partialPoints;
    }

    public void setPartialPoints(double partialPoints) {
        this.partialPoints = partialPoints;
    }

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
}
