/*
 * Holds the reply to a league edit with the same shape as the create response: "slug" and
 * "mensagem". Unknown keys are ignored on read, and null fields are dropped on write.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResponseLeagueEditedVO {

    @JsonProperty("slug")
    private String slug;
    @JsonProperty("mensagem")
    private String message;

    public ResponseLeagueEditedVO(String slug, String message) {
        this.slug = slug;
        this.message = message;
    }

    /**
     * Needed by Jackson to build an instance during deserialization.
     */
    public ResponseLeagueEditedVO() {
    }

    /**
     * The slug identifies the edited league; the message has no getter.
     */
    public String getSlug() {
        return slug;
    }
}
