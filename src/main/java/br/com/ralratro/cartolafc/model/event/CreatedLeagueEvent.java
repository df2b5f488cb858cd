/*
 * Wraps the ResponseCreatedLeagueVO from a league creation in a final field; the constructor does
 * not check for null, and the getter returns the value unchanged.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.ResponseCreatedLeagueVO;

public class CreatedLeagueEvent {

    private final ResponseCreatedLeagueVO responseCreatedLeagueVO;

    public CreatedLeagueEvent(final ResponseCreatedLeagueVO responseCreatedLeagueVO) {
        this.responseCreatedLeagueVO = responseCreatedLeagueVO;
    }

    public ResponseCreatedLeagueVO getResponseCreatedLeagueVO() {
        return responseCreatedLeagueVO;
    }
}
