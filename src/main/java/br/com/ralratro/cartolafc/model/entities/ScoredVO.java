/*
 * Holds one round's scored results as Jackson reads them: the date string from "data", the round
 * number from "rodada" and the athletes block from "atletas". It also carries a team object kept
 * apart from those Portuguese keys; unknown keys are skipped.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ScoredVO implements Serializable {

    private static final long serialVersionUID = -7679250326334568243L;
    @JsonProperty("data")
    private String date;
    /**
     * Public and unannotated, so Jackson binds it under its own name myTeamVO, and callers may
     * also set it directly.
     */
    public MyTeamVO myTeamVO;
    @JsonProperty("rodada")
    private int round;
    @JsonProperty("atletas")
    private ScoredAthletesVO scoredAthletesVO;

    public String getDate() {
        return date;
    }

    public MyTeamVO getMyTeamVO() {
        return myTeamVO;
    }

    public int getRound() {
        return round;
    }

    public ScoredAthletesVO getScoredAthletesVO() {
        return scoredAthletesVO;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMyTeamVO(MyTeamVO myTeamVO) {
        this.myTeamVO = myTeamVO;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public void setScoredAthletesVO(ScoredAthletesVO scoredAthletesVO) {
        this.scoredAthletesVO = scoredAthletesVO;
    }
}
