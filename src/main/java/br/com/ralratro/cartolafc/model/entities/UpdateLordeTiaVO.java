/*
 * Extends the knockout league response with the user's own ranked team, read from the
 * "time_usuario" key. Other unknown keys are ignored, and all inherited league fields map as in
 * LeagueKnockoutVO.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateLordeTiaVO extends LeagueKnockoutVO {

    /**
     * The field is package-private, so classes in this package can also set it directly, besides
     * the setter.
     */
    @JsonProperty("time_usuario")
    TeamVO myRankingTeam;

    public TeamVO getMyRankingTeam() {
        return myRankingTeam;
    }

    public void setMyRankingTeam(TeamVO myRankingTeam) {
        this.myRankingTeam = myRankingTeam;
    }
}
