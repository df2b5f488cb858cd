/*
 * Wraps a single team reference, set at construction and returned by its only getter.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.MyTeamVO;

public class RecoverTeamDetailsEmpty {

    private MyTeamVO myTeamVO;

    public RecoverTeamDetailsEmpty(final MyTeamVO myTeamVO) {
        this.myTeamVO = myTeamVO;
    }

    public MyTeamVO getMyTeamVO() {
        return myTeamVO;
    }
}
