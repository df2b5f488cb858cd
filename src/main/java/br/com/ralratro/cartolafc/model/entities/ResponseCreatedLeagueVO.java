/*
 * Reads only the "slug" string from a league-creation response and skips every other key; with no
 * setter, Jackson writes the annotated field directly.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResponseCreatedLeagueVO {

    @JsonProperty("slug")
    private String slug;

    public String getSlug() {
        return slug;
    }
}
