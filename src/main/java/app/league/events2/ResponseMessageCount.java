/*
 * Immutable bundle of a ResponseMessageVO with a text string and an int code, all fixed at
 * construction.
 */
package app.league.events2;

import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO;

public final class ResponseMessageCount {
    public final ResponseMessageVO response;
    public final String text;
    public final int code;

    public ResponseMessageCount(ResponseMessageVO response, String text, int code) {
        this.response = response;
        this.text = text;
        this.code = code;
    }
}
