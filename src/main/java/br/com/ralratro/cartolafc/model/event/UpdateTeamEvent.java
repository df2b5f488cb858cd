/*
 * Event carrying one TeamVO, set in the constructor with no setter to change it.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.TeamVO;

public class UpdateTeamEvent {

    private TeamVO teamVO;

    public UpdateTeamEvent(TeamVO teamVO) {
        this.teamVO = teamVO;
    }

    public TeamVO getTeamVO() {
        return teamVO;
    }
}
