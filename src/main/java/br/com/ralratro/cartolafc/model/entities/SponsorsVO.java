/*
 * Pairs two sponsor ids, read from "patrocinador1_id" as the chest sponsor and "patrocinador2_id"
 * as the arm sponsor. Both fields are final with no setters, so the ids are fixed once
 * constructed.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class SponsorsVO implements Serializable {

    @JsonProperty("patrocinador2_id")
    private final int sponsorArmId;
    @JsonProperty("patrocinador1_id")
    private final int sponsorChestId;

    public SponsorsVO(int sponsorArmId, int sponsorChestId) {
        this.sponsorArmId = sponsorArmId;
        this.sponsorChestId = sponsorChestId;
    }

    public int getSponsorArmId() {
        return sponsorArmId;
    }

    public int getSponsorChestId() {
        return sponsorChestId;
    }
}
