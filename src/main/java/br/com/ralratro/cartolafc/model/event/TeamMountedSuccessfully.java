/*
 * Pairs a MyTeamVO with a ResponseMessageVO; both are set once in the constructor and exposed only
 * through getters, so neither can be swapped later.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO;

public class TeamMountedSuccessfully {

    private MyTeamVO myTeamVO;
    private ResponseMessageVO responseMessageVO;

    public TeamMountedSuccessfully(MyTeamVO myTeamVO, ResponseMessageVO responseMessageVO) {
        this.myTeamVO = myTeamVO;
        this.responseMessageVO = responseMessageVO;
    }

    public MyTeamVO getMyTeamVO() {
        return myTeamVO;
    }

    public ResponseMessageVO getResponseMessageVO() {
        return responseMessageVO;
    }
}
