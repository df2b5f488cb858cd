package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The server's answer to an action: the message to show and the slug of what it acted on.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResponseMessageVO implements Serializable {

    @JsonProperty("mensagem")
    private String message;
    @JsonProperty("slug")
    private String slug;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }
}
