/*
 * Carries a MineLiaVO and, when the two-argument constructor is used, a MyTeamVO. Neither can be
 * changed afterwards.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.MineLiaVO;

public class MineLiaRecoveredEvent {

    private MineLiaVO mineLiaVO;

    private MyTeamVO myTeamVO;

    public MineLiaRecoveredEvent(MineLiaVO mineLiaVO, MyTeamVO myTeamVO) {
        this.mineLiaVO = mineLiaVO;
        this.myTeamVO = myTeamVO;
    }

    /**
     * Leaves myTeamVO null, so getMyTeamVO returns null for objects built this way.
     */
    public MineLiaRecoveredEvent(MineLiaVO mineLiaVO) {
        this.mineLiaVO = mineLiaVO;
    }

    public MineLiaVO getMineLiaVO() {
        return mineLiaVO;
    }

    public MyTeamVO getMyTeamVO() {
        return myTeamVO;
    }
}
