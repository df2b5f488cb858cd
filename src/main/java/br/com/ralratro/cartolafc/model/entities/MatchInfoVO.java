/*
 * Pairs one MatchVO with the ClubVO objects for its home and visiting sides, so the match and both
 * clubs travel together. The clubs can be set only through the three-argument constructor; the
 * other constructors leave them null, and afterwards only the match can be replaced.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MatchInfoVO implements Serializable {

    private MatchVO match;
    private ClubVO  houseClub;
    private ClubVO  visitingClub;

    public MatchInfoVO() {
    }

    public MatchInfoVO(MatchVO match) {
        this.match = match;
    }

    public MatchInfoVO(MatchVO match, ClubVO houseClub, ClubVO visitingClub) {
        this.match          = match;
        this.houseClub      = houseClub;
        this.visitingClub   = visitingClub;
    }

    public ClubVO getHouseClub() {
        return houseClub;
    }

    public MatchVO getMatch() {
        return match;
    }

    public ClubVO getVisitingClub() {
        return visitingClub;
    }

    public void setMatch(MatchVO match) {
        this.match = match;
    }
}
