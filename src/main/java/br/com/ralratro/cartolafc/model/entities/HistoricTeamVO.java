/*
 * Jackson reads one round's entry into this object: a round id, a score and a heritage value, from
 * the keys in the annotations, with unknown keys ignored. score is a boxed Double, so a JSON null
 * or missing score stays null and callers must check before unboxing. A missing heritage defaults
 * to 0.0. The fields are package-private, so classes in this package can reach them directly.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HistoricTeamVO implements Serializable {

    @JsonProperty("rodada_id")
    int roundId;

    @JsonProperty("pontos")
    Double score;

    @JsonProperty("patrimonio")
    double heritage;

    public HistoricTeamVO() {

    }

    public HistoricTeamVO(int roundId, Double score, double heritage) {
        this.roundId = roundId;
        this.score = score;
        this.heritage = heritage;
    }

    public int getRoundId() {
        return roundId;
    }

    public void setRoundId(int roundId) {
        this.roundId = roundId;
    }

    public Double getScore() {
        return score;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public double getHeritage() {
        return heritage;
    }

    public void setHeritage(double heritage) {
        this.heritage = heritage;
    }
}
