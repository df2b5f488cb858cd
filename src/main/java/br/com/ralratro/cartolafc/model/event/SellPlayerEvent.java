/*
 * Holds values tied to selling a player: two int positions, a mount-team button mode, a sell-all
 * button flag, the team price and a safe value, each with a getter and a setter.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.MarketOpenHeader;

public class SellPlayerEvent {

    /**
     * Not taken by the constructor, so it reads 0.0 until setSafeValue is called.
     */
    private double safeValue;
    private int positionFooterMountTeam;
    private int positionChanged;
    /**
     * The annotation marks this int as one of the modes declared by
     * MarketOpenHeader.MountTeamMode; the constructor parameter, getter and setter carry the same
     * annotation so the mode rule is marked at every way in and out.
     */
    @MarketOpenHeader.MountTeamMode
    private int enableButtonMountTeam;
    private boolean enableButtonSellAllPlayer;
    private double teamPrice;


    public SellPlayerEvent(int positionFooterMountTeam, int positionChanged, @MarketOpenHeader.MountTeamMode int enableButtonMountTeam, boolean enableButtonSellAllPlayer, double teamPrice) {
        this.positionFooterMountTeam = positionFooterMountTeam;
        this.positionChanged = positionChanged;
        this.enableButtonMountTeam = enableButtonMountTeam;
        this.enableButtonSellAllPlayer = enableButtonSellAllPlayer;
        this.teamPrice = teamPrice;
    }

    public int getPositionFooterMountTeam() {
        return positionFooterMountTeam;
    }

    public void setPositionFooterMountTeam(int positionFooterMountTeam) {
        this.positionFooterMountTeam = positionFooterMountTeam;
    }

    public int getPositionChanged() {
        return positionChanged;
    }

    public void setPositionChanged(int positionChanged) {
        this.positionChanged = positionChanged;
    }

    public double getSafeValue() {
        return safeValue;
    }

    public void setSafeValue(double safeValue) {
        this.safeValue = safeValue;
    }

    /**
     * Returns the annotated int mode set by the constructor or setEnableButtonMountTeam, not a
     * boolean.
     */
    @MarketOpenHeader.MountTeamMode
    public int isEnableButtonMountTeam() {
        return enableButtonMountTeam;
    }

    public void setEnableButtonMountTeam(@MarketOpenHeader.MountTeamMode int enableButtonMountTeam) {
        this.enableButtonMountTeam = enableButtonMountTeam;
    }

    public boolean isEnableButtonSellAllPlayer() {
        return enableButtonSellAllPlayer;
    }

    public void setEnableButtonSellAllPlayer(boolean enableButtonSellAllPlayer) {
        this.enableButtonSellAllPlayer = enableButtonSellAllPlayer;
    }

    public double getTeamPrice() {
        return teamPrice;
    }

    public void setTeamPrice(double teamPrice) {
        this.teamPrice = teamPrice;
    }
}
