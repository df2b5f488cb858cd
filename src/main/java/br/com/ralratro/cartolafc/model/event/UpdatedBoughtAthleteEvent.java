/*
 * Mutable event holding the market state after an athlete purchase: the updated safe price,
 * whether the sell-all button is enabled, the mount-team mode, the team price and the athlete
 * list. It has three constructors: one fills every field, one sets only the safe price, and one
 * sets nothing, leaving the rest to the setters.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.MarketOpenHeader;

import java.util.List;

public class UpdatedBoughtAthleteEvent {

    private double updatedSafePrice;
    private boolean enableButtonSellAllPlayer;
    /**
     * This is an int, not a boolean, despite its name; the MarketOpenHeader.MountTeamMode
     * annotation marks the set of mode values it takes.
     */
    @MarketOpenHeader.MountTeamMode
    private int enableButtonMountTeam;
    private double teamPrice;
    private List<AthleteVO> items;

    public UpdatedBoughtAthleteEvent(double updatedSafePrice, boolean enableButtonSellAllPlayer, @MarketOpenHeader.MountTeamMode int enableButtonMountTeam,
                                     double teamPrice, List<AthleteVO> items) {
        this.updatedSafePrice = updatedSafePrice;
        this.enableButtonSellAllPlayer = enableButtonSellAllPlayer;
        this.enableButtonMountTeam = enableButtonMountTeam;
        this.teamPrice = teamPrice;
        this.items = items;
    }

    /**
     * Only the safe price is set here: the sell-all flag stays false, the mode 0, the team price
     * 0.0 and items null.
     */
    public UpdatedBoughtAthleteEvent(double updatedSafePrice){
        this.updatedSafePrice = updatedSafePrice;
    }

    /**
     * All fields keep their Java defaults until the setters are called.
     */
    public UpdatedBoughtAthleteEvent() {

    }

    public double getUpdatedSafePrice() {
        return updatedSafePrice;
    }

    public void setUpdatedSafePrice(double updatedSafePrice) {
        this.updatedSafePrice = updatedSafePrice;
    }

    public boolean isEnableButtonSellAllPlayer() {
        return enableButtonSellAllPlayer;
    }

    public void setEnableButtonSellAllPlayer(boolean enableButtonSellAllPlayer) {
        this.enableButtonSellAllPlayer = enableButtonSellAllPlayer;
    }

    /**
     * Despite the "is" prefix, this returns the int mode, not a boolean.
     */
    @MarketOpenHeader.MountTeamMode
    public int isEnableButtonMountTeam() {
        return enableButtonMountTeam;
    }

    public void setEnableButtonMountTeam(@MarketOpenHeader.MountTeamMode int enableButtonMountTeam) {
        this.enableButtonMountTeam = enableButtonMountTeam;
    }

    public double getTeamPrice() {
        return teamPrice;
    }

    public void setTeamPrice(double teamPrice) {
        this.teamPrice = teamPrice;
    }

    public List<AthleteVO> getItems() {
        return items;
    }

    public void setItems(List<AthleteVO> items) {
        this.items = items;
    }
}
