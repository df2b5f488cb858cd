/*
 * Immutable carrier for one MyTeamVO, set in the constructor and exposed without a setter.
 */
package br.com.ralratro.cartolafc.model.entities;

public class ElravexAuthorizationEvent {

    private MyTeamVO myTeam;

    public ElravexAuthorizationEvent(MyTeamVO myTeam) {
        this.myTeam = myTeam;
    }

    public MyTeamVO getMyTeam() {
        return myTeam;
    }
}
