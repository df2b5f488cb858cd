/*
 * Delivers a response message object and, when built with the two-argument constructor, a query
 * string. The one-argument constructor leaves the query null, so receivers should expect getQuery
 * to return null.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO;

public class RequestForParticipationSent {

    private ResponseMessageVO responseMessageVO;
    private String query;

    public RequestForParticipationSent(ResponseMessageVO responseMessageVO, String query) {
        this.responseMessageVO = responseMessageVO;
        this.query = query;
    }

    public RequestForParticipationSent(ResponseMessageVO responseMessageVO) {
        this.responseMessageVO = responseMessageVO;
    }

    public ResponseMessageVO getResponseMessageVO() {
        return responseMessageVO;
    }

    public String getQuery() {
        return query;
    }
}
