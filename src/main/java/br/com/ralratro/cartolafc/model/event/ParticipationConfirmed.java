/*
 * Wraps a ResponseMessageVO and, from the two-argument constructor, a query string. No setters
 * exist, so both are fixed once built.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO;

public class ParticipationConfirmed {

    private ResponseMessageVO responseMessageVO;

    private String query;

    public ParticipationConfirmed(ResponseMessageVO responseMessageVO, String query) {
        this.responseMessageVO = responseMessageVO;
        this.query = query;
    }

    /**
     * Leaves query null, so getQuery returns null for objects built with this constructor.
     */
    public ParticipationConfirmed(ResponseMessageVO responseMessageVO) {
        this.responseMessageVO = responseMessageVO;
    }

    public ResponseMessageVO getResponseMessageVO() {
        return responseMessageVO;
    }

    public String getQuery() {
        return query;
    }
}
