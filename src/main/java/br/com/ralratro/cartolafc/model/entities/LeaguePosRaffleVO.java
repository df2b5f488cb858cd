/*
 * Extends the shared league state with a phase type, a market status, a current item index and
 * champion, vice-champion and third-place objects. Its own fields carry no @JsonProperty, so they
 * are set by the constructor or setters, while the inherited fields keep their Portuguese keys.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LeaguePosRaffleVO extends LeagueKnockoutVO {

    private static final long serialVersionUID = 5162618682612505550L;
    private String leaguePhaseType;
    /**
     * Both of these are ints that start at 0 when not set.
     */
    private int marketStatus;
    private int currentItem;
    private ChampionVO championVO;
    private ViceChampionVO viceChampionVO;
    private ThirdChampionVO thirdChampionVO;

    /**
     * Sets only the item index and the three podium objects. leaguePhaseType stays null,
     * marketStatus stays 0, and the inherited fields keep their defaults through the implicit
     * super() call.
     */
    public LeaguePosRaffleVO(int currentItem, ChampionVO championVO, ViceChampionVO viceChampionVO,
                             ThirdChampionVO thirdChampionVO) {
            this.currentItem = currentItem;
            this.championVO = championVO;
            this.viceChampionVO = viceChampionVO;
            this.thirdChampionVO = thirdChampionVO;
    }

    public LeaguePosRaffleVO() {

    }

    /**
     * Because this method is static, it exposes the class constant without being an instance bean
     * property.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    public ChampionVO getChampionVO() {
        return championVO;
    }

    public void setChampionVO(ChampionVO championVO) {
        this.championVO = championVO;
    }

    public ViceChampionVO getViceChampionVO() {
        return viceChampionVO;
    }

    public void setViceChampionVO(ViceChampionVO viceChampionVO) {
        this.viceChampionVO = viceChampionVO;
    }

    public ThirdChampionVO getThirdChampionVO() {
        return thirdChampionVO;
    }

    public void setThirdChampionVO(ThirdChampionVO thirdChampionVO) {
        this.thirdChampionVO = thirdChampionVO;
    }

    public int getMarketStatus() {
        return marketStatus;
    }

    public void setMarketStatus(int marketStatus) {
        this.marketStatus = marketStatus;
    }

    public String getLeaguePhaseType() {
        return leaguePhaseType;
    }

    public void setLeaguePhaseType(String leaguePhaseType) {
        this.leaguePhaseType = leaguePhaseType;
    }
}
