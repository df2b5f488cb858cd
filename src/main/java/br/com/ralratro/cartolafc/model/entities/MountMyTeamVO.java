/*
 * Builds the request body for saving a lineup: a formation number under the key "esquema" and an
 * array of athlete ids under "atleta". Jackson reads the annotated private fields directly,
 * because the class has no getters.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

public class MountMyTeamVO {

    @JsonProperty("esquema")
    private int esquema;

    @JsonProperty("atleta")
    private int[] atleta;


    public MountMyTeamVO() {
    }

    /**
     * The array reference is stored as given, so later changes by the caller show up in the
     * serialized body.
     */
    public MountMyTeamVO(int esquema, int[] atleta) {
        this.esquema = esquema;
        this.atleta = atleta;
    }
}
