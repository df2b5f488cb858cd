/*
 * Wraps one team reference in a final field, fixed at construction and exposed by a single getter.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.MyTeamVO;

public class RecoveredFriendsEmptyStateEvent {

    private final MyTeamVO myTeamVO;

    public RecoveredFriendsEmptyStateEvent(final MyTeamVO myTeamVO) {
        this.myTeamVO = myTeamVO;
    }

    public MyTeamVO getMyTeamVO() {
        return myTeamVO;
    }
}
