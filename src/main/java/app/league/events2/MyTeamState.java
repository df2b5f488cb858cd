/*
 * Immutable wrapper for one MyTeamVO, set once in the constructor.
 */
package app.league.events2;

import br.com.ralratro.cartolafc.model.entities.MyTeamVO;

public final class MyTeamState {
    public final MyTeamVO myTeam;

    public MyTeamState(MyTeamVO myTeam) {
        this.myTeam = myTeam;
    }
}
