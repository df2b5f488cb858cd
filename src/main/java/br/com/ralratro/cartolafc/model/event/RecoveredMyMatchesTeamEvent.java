/*
 * Wraps a single team object for delivery as an event, with no origin tag and no error value.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.MyTeamVO;

public class RecoveredMyMatchesTeamEvent {

    private MyTeamVO myTeamVO;

    public RecoveredMyMatchesTeamEvent(MyTeamVO myTeamVO) {
        this.myTeamVO = myTeamVO;
    }

    public MyTeamVO getMyTeamVO() {
        return myTeamVO;
    }
}
