/*
 * Wraps one response message in a final field, so it cannot be reassigned after construction.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO;

public class LeaveLeagueSuccessfulEvent {
    /**
     * Final reference only; the object it points to is not copied.
     */
    private final ResponseMessageVO responseMessageVO;

    public LeaveLeagueSuccessfulEvent(ResponseMessageVO responseMessageVO) {
        this.responseMessageVO = responseMessageVO;
    }

    public ResponseMessageVO getResponseMessageVO() {
        return responseMessageVO;
    }
}
