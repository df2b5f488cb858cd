/*
 * Wraps one team reference, assigned by the constructor and read back through getMyTeamVO; no
 * setter exists.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.MyTeamVO;

public class RecoverTeamDetailsFirstRoundEvent {

    private MyTeamVO myTeamVO;

    public RecoverTeamDetailsFirstRoundEvent(final MyTeamVO myTeamVO) {
        this.myTeamVO = myTeamVO;
    }

    public MyTeamVO getMyTeamVO() {
        return myTeamVO;
    }
}
