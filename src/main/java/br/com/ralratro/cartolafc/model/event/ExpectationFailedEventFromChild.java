/*
 * Wraps one team, set once; same shape as ExpectationFailedEvent but a separate class, so
 * receivers tell them apart.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.TeamVO;

public class ExpectationFailedEventFromChild {
    private TeamVO teamVO;

    public ExpectationFailedEventFromChild(TeamVO teamVO) {
        this.teamVO = teamVO;
    }

    public TeamVO getTeamVO() {
        return teamVO;
    }
}
