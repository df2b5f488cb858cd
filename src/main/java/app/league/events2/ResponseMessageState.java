/*
 * Mutable pair of a ResponseMessageVO and a message, both null until assigned.
 */
package app.league.events2;

import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO;

public final class ResponseMessageState {
    public ResponseMessageVO response;
    public String message;
}
