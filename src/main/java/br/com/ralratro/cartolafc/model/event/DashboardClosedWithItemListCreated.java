/*
 * Mutable holder for heritage and team price values, built with the default constructor and filled
 * by setters; a value that is never set reads as 0.0.
 */
package br.com.ralratro.cartolafc.model.event;

public class DashboardClosedWithItemListCreated {

    private double heritage;

    private double teamPriceValue;

    public double getHeritage() {
        return heritage;
    }

    public void setHeritage(double heritage) {
        this.heritage = heritage;
    }

    public double getTeamPriceValue() {
        return teamPriceValue;
    }

    public void setTeamPriceValue(double teamPriceValue) {
        this.teamPriceValue = teamPriceValue;
    }
}
