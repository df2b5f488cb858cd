package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * When the market closes, as the timestamp the market status view counts down to.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClosedDateVO implements Serializable {

    @JsonProperty("timestamp")
    private Long timeStamp;

    public Long getTimeStamp() {
        return timeStamp;
    }
}
