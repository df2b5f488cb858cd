/*
 * Wraps one team object in an event; the constructor sets it, and only a getter reads it.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.MyTeamVO;

public class RecoveredMyTeamFromChild {
    private MyTeamVO myTeam;

    public RecoveredMyTeamFromChild(MyTeamVO myTeam) {
        this.myTeam = myTeam;
    }

    public MyTeamVO getMyTeam() {
        return myTeam;
    }
}
