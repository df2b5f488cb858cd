/*
 * Binds only the league slug from a league-update JSON response and drops every other key; the
 * slug stays null if the key is absent.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResponseUpdatedLeagueVO {

    @JsonProperty("slug")
    private String slug;

    public String getSlug() {
        return slug;
    }
}
