/*
 * Mutable pair of a ResponseMessageVO and a message string, set through the two-argument
 * constructor or afterwards; the no-arg constructor leaves both null.
 */
package app.league.events2;

import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO;

public final class ResponseMessageResult {

    public ResponseMessageVO response;
    public String message;

    public ResponseMessageResult(ResponseMessageVO response, String message) {
        this.response = response;
        this.message = message;
    }

    public ResponseMessageResult() {
    }
}
