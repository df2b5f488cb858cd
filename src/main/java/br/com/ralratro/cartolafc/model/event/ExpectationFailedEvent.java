/*
 * Wraps a single team, fixed at construction, for receivers of this event type.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.TeamVO;

public class ExpectationFailedEvent {
    private TeamVO teamVO;

    public ExpectationFailedEvent(TeamVO teamVO) {
        this.teamVO = teamVO;
    }

    public TeamVO getTeamVO() {
        return teamVO;
    }
}
