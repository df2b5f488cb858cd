/*
 * Holds the market status that Jackson maps from a JSON object with Portuguese keys. Each private
 * field is bound to its key by @JsonProperty, so the Java names may change but the keys must not.
 * Keys the class does not declare are skipped instead of failing the read. The int constants name
 * the values that are compared against getMarketStatus(), and the one-argument constructor builds
 * an instance with only the status set.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MarketStatusVO implements Serializable {

    /**
     * Fixed so that Java serialization of stored instances keeps matching after the fields change;
     * changing it makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 3875470552545458050L;

    /**
     * Codes 1 to 6 are distinct named values for marketStatus; compare against these constants
     * rather than against literal numbers.
     */
    public static final int OPENED                 = 1;
    public static final int CLOSED                 = 2;
    public static final int IN_UPDATE              = 3;
    public static final int MAINTENANCE            = 4;
    public static final int RELEASED_FOR_TESTING   = 5;
    public static final int GAME_OVER              = 6;

    @JsonProperty("status_mercado")
    private int marketStatus;
    @JsonProperty("max_ligas_matamata_free")
    private int maxKnockoutLeaguesFree;
    @JsonProperty("max_ligas_matamata_pro")
    private int maxKnockoutLeaguesPro;
    @JsonProperty("max_ligas_pro")
    private int maxClassicLeaguesPro;
    @JsonProperty("max_ligas_free")
    private int maxClassicLeaguesFree;
    /**
     * Nested object mapped into CompetitionsLimitsVO; it stays null when the key is absent.
     */
    @JsonProperty("limites_competicao")
    private CompetitionsLimitsVO competitionsLimitsVO;
    @JsonProperty("cartoleta_inicial")
    private int initialCartoletaAmount;
    @JsonProperty("rodada_atual")
    private int currentRound;
    @JsonProperty("fechamento")
    private ClosedDateVO closedDateVO;
    @JsonProperty("temporada")
    private int seasonYear;
    /**
     * Its getter canReactivate() does not follow the getX or isX pattern, so Jackson relies on
     * this field annotation to read and write "reativar".
     */
    @JsonProperty("reativar")
    private boolean canReactivate;
    /**
     * Bound to "mercado_pos_rodada"; the accessors keep the name as it stands.
     */
    @JsonProperty("mercado_pos_rodada")
    private boolean mineLia;
    private boolean isPostRanking;

    public MarketStatusVO() {
    }

    public MarketStatusVO(@Type int marketStatus) {
        this.marketStatus = marketStatus;
    }

    public ClosedDateVO getClosedDateVO() {
        return closedDateVO;
    }

    public int getCurrentRound() {
        return currentRound;
    }

    public int getInitialCartoletaAmount() {
        return initialCartoletaAmount;
    }

    public int getMarketStatus() {
        return marketStatus;
    }

    public int getMaxClassicLeaguesFree() {
        return maxClassicLeaguesFree;
    }

    public int getMaxClassicLeaguesPro() {
        return maxClassicLeaguesPro;
    }

    public int getMaxKnockoutLeaguesFree() {
        return maxKnockoutLeaguesFree;
    }

    public int getMaxKnockoutLeaguesPro() {
        return maxKnockoutLeaguesPro;
    }

    public boolean canReactivate() {
        return canReactivate;
    }

    public CompetitionsLimitsVO getCompetitionsLimitsVO() {
        return competitionsLimitsVO;
    }

    public int getSeasonYear() {
        return seasonYear;
    }

    public boolean isPostRanking() {
        return isPostRanking;
    }

    public boolean isMineLia() {
        return mineLia;
    }

    public void setClosedDateVO(ClosedDateVO closedDateVO) {
        this.closedDateVO = closedDateVO;
    }

    public void setCurrentRound(int currentRound) {
        this.currentRound = currentRound;
    }

    public void setInitialCartoletaAmount(int initialCartoletaAmount) {
        this.initialCartoletaAmount = initialCartoletaAmount;
    }

    public void setMarketStatus(int marketStatus) {
        this.marketStatus = marketStatus;
    }

    public void setMaxClassicLeaguesFree(int maxClassicLeaguesFree) {
        this.maxClassicLeaguesFree = maxClassicLeaguesFree;
    }

    public void setMaxClassicLeaguesPro(int maxClassicLeaguesPro) {
        this.maxClassicLeaguesPro = maxClassicLeaguesPro;
    }

    public void setMaxKnockoutLeaguesFree(int maxKnockoutLeaguesFree) {
        this.maxKnockoutLeaguesFree = maxKnockoutLeaguesFree;
    }

    public void setMaxKnockoutLeaguesPro(int maxKnockoutLeaguesPro) {
        this.maxKnockoutLeaguesPro = maxKnockoutLeaguesPro;
    }

    public void setPostRanking(boolean postRanking) {
        isPostRanking = postRanking;
    }

    public void setMineLia(boolean mineLia) {
        this.mineLia = mineLia;
    }

    public void setSeasonYear(int seasonYear) {
        this.seasonYear = seasonYear;
    }

    /**
     * Marker annotation with no members and default retention; it labels an int as a status code
     * but enforces no range.
     */
    public @interface Type {}
}
