/*
 * An immutable description of a team line-up: athlete ids, a scheme id and an optional captain id.
 * Jackson writes it under the keys atletas, esquema and capitao.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class MountedTeamVO implements Serializable {

    private static final long serialVersionUID = 4654639879839125846L;

    @JsonProperty("atletas")
    private List<Integer> athleteIds;
    @JsonProperty("esquema")
    private int schemeId;
    /**
     * A boxed Integer, so it can be null when no captain is chosen. schemeId, by contrast,
     * defaults to 0.
     */
    @JsonProperty("capitao")
    private Integer captainId;

    public MountedTeamVO() {
    }

    /**
     * The list is stored by reference, so later changes made by the caller show through
     * getAthleteIds.
     */
    public MountedTeamVO(final List<Integer> athleteIds, final int schemeId, final Integer captainId) {
        this.athleteIds = athleteIds;
        this.schemeId = schemeId;
        this.captainId = captainId;
    }

    public List<Integer> getAthleteIds() {
        return this.athleteIds;
    }

    public int getSchemeId() {
        return this.schemeId;
    }

    public Integer getCaptainId() {
        return this.captainId;
    }
}
