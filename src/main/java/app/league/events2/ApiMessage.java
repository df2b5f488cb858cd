/*
 * Jackson model for an API message body: unknown keys are skipped and only mensagem is read or
 * written.
 */
package app.league.events2;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class ApiMessage {

    /**
     * first and second never come from JSON; only the two-int constructor sets them.
     */
    @JsonIgnore
    public int first;
    @JsonIgnore
    public int second;

    @JsonProperty("mensagem")
    public String mensagem;

    public ApiMessage() {
    }

    public ApiMessage(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
