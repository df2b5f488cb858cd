/*
 * Immutable event object holding one MyTeamVO, given to the constructor and returned by the getter
 * without change.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.MyTeamVO;

/**
 * Utilizado para recuperar os dados do usuário ...
 */
public class MyTeamRecoveredSuccessfully {
    private MyTeamVO myTeamVO;

    public MyTeamRecoveredSuccessfully(MyTeamVO myTeamVO) {
        this.myTeamVO = myTeamVO;
    }

    public MyTeamVO getMyTeamVO() {
        return myTeamVO;
    }

}
