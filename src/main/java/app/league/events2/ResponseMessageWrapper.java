/*
 * Immutable wrapper for a single ResponseMessageVO, fixed when the object is constructed and never
 * reassigned.
 */
package app.league.events2;

import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO;

public final class ResponseMessageWrapper {

    public final ResponseMessageVO response;

    public ResponseMessageWrapper(ResponseMessageVO response) {
        this.response = response;
    }
}
