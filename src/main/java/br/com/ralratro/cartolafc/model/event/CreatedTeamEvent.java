package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.TeamVO;

/**
 * teamVO has no setter, so it never changes after construction.
 */
public class CreatedTeamEvent {

    private TeamVO teamVO;

    public CreatedTeamEvent(final TeamVO teamVO) {
        this.teamVO = teamVO;
    }

    public TeamVO getTeamVO() {
        return teamVO;
    }

}
