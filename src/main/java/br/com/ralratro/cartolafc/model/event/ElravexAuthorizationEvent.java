/*
 * Carries a MyTeamVO in one field set by the constructor and read by the getter, with no setter.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.MyTeamVO;

public class ElravexAuthorizationEvent {

    private MyTeamVO myTeam;

    public ElravexAuthorizationEvent(MyTeamVO myTeam) {
        this.myTeam = myTeam;
    }

    public MyTeamVO getMyTeam() {
        return myTeam;
    }
}
