package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.MyTeamVO;

/**
 * Evento que indica o sucesso na recuperacao de um time.
 *
 */
public class TeamRecoveredEvent {

    private MyTeamVO myTeamVO;
    /**
     * Set only by the constructor; there is no setter.
     */
    private int origin;

    /**
     * Stores the team and origin unchanged.
     */
    public TeamRecoveredEvent(final MyTeamVO myTeamVO, int origin) {
        this.myTeamVO = myTeamVO;
        this.origin = origin;
    }

    public MyTeamVO getMyTeamVO() {
        return myTeamVO;
    }

    public int getOrigin() {
        return origin;
    }

}
