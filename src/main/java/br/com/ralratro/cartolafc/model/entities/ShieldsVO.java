/*
 * Carries one shield string for a single size. Jackson reads it from the JSON key "60x60", which
 * is not a legal Java name and so is mapped onto size60.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ShieldsVO implements Serializable {

    @JsonProperty(value = "60x60")
    private String size60;

    public ShieldsVO(String size60) {
        this.size60 = size60;
    }

    public String getSize60() {
        return size60;
    }

    public void setSize60(String size60) {
        this.size60 = size60;
    }

    /**
     * Leaves size60 null until Jackson or setSize60 fills it.
     */
    public ShieldsVO() {
        // Empty constructor used by Jackson for deserialization
    }
}
