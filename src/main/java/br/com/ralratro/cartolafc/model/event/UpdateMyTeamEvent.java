/*
 * Wraps one MyTeamVO, set in the constructor and read through its only getter.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.MyTeamVO;

public class UpdateMyTeamEvent {

    private MyTeamVO myTeamVO;

    public UpdateMyTeamEvent(MyTeamVO myTeamVO) {
        this.myTeamVO = myTeamVO;
    }

    public MyTeamVO getMyTeamVO() {
        return myTeamVO;
    }

}
