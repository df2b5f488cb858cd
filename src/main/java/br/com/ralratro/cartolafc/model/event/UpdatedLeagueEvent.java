/*
 * Event wrapping a single ResponseUpdatedLeagueVO in a final field, so the reference cannot change
 * after construction; subscribers read it through the getter.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.ResponseUpdatedLeagueVO;

public class UpdatedLeagueEvent {

    private final ResponseUpdatedLeagueVO responseUpdatedLeagueVO;

    public UpdatedLeagueEvent(ResponseUpdatedLeagueVO responseUpdatedLeagueVO) {
        this.responseUpdatedLeagueVO = responseUpdatedLeagueVO;
    }

    public ResponseUpdatedLeagueVO getResponseUpdatedLeagueVO() {
        return responseUpdatedLeagueVO;
    }
}
