package br.com.ralratro.cartolafc.model.event;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The body of an API error response, {"error": …}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ErrorAPI {

    private String error;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
