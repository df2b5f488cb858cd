/*
 * Event carrying the outcome of selling athletes: a list of sold indices, the athlete list, an
 * updated price value and a flag for enabling the sell-all button.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.AthleteVO;

import java.util.List;

public class UpdatedSoldAthleteEvent {

    private List<Integer> indexSoldPlayer;
    private List<AthleteVO> athleteVOList;
    private double updatedSafePrice;
    private boolean enableButtonSellAllPlayer;

    /**
     * Both lists are kept by reference, not copied, so later changes the caller makes to them show
     * through the getters.
     */
    public UpdatedSoldAthleteEvent(List<Integer> indexSoldPlayer, List<AthleteVO> athleteVOList, double updatedSafePrice, boolean enableButtonSellAllPlayer) {
        this.indexSoldPlayer = indexSoldPlayer;
        this.athleteVOList = athleteVOList;
        this.updatedSafePrice = updatedSafePrice;
        this.enableButtonSellAllPlayer = enableButtonSellAllPlayer;
    }

    public List<Integer> getIndexSoldPlayer() {
        return indexSoldPlayer;
    }

    /**
     * Unlike most events here, every field also has a setter, so the payload can be changed after
     * construction.
     */
    public void setIndexSoldPlayer(List<Integer> indexSoldPlayer) {
        this.indexSoldPlayer = indexSoldPlayer;
    }

    public List<AthleteVO> getAthleteVOList() {
        return athleteVOList;
    }

    public void setAthleteVOList(List<AthleteVO> athleteVOList) {
        this.athleteVOList = athleteVOList;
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
}
