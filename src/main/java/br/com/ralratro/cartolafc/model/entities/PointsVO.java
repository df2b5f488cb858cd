/*
 * Holds one set of point totals per period, read from the "campeonato", "mes", "capitao", "turno"
 * and "rodada" keys, the same keys RankingVO maps to Integer fields. Every field is a Double
 * wrapper, so an absent or null key stays null, and callers must check for null before unboxing,
 * which would otherwise throw NullPointerException. Unknown keys are skipped.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PointsVO implements Serializable {

    @JsonProperty("campeonato")
    private Double championship;
    @JsonProperty("mes")
    private Double month;
    @JsonProperty("capitao")
    private Double captain;
    /**
     * Bound to "turno", not to a key named "turn".
     */
    @JsonProperty("turno")
    private Double turn;
    @JsonProperty("rodada")
    private Double round;

    public Double getCaptain() {
        return captain;
    }

    public Double getChampionship() {
        return championship;
    }

    public Double getMonth() {
        return month;
    }

    public Double getRound() {
        return round;
    }

    public Double getTurn() {
        return turn;
    }

    public void setCaptain(Double captain) {
        this.captain = captain;
    }

    public void setChampionship(Double championship) {
        this.championship = championship;
    }

    public void setMonth(Double month) {
        this.month = month;
    }

    public void setRound(Double round) {
        this.round = round;
    }

    public void setTurn(Double turn) {
        this.turn = turn;
    }
}
