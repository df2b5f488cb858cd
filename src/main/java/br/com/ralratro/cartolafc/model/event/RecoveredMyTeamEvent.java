/*
 * Delivers the user's team together with an integer origin tag and an IOException passed in by the
 * sender. The exception is carried as a value rather than thrown, so a receiver can get both the
 * team and the error from one event.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.MyTeamVO;

import java.io.IOException;

public class RecoveredMyTeamEvent {

    private MyTeamVO myTeamVO;
    private int origin;
    private IOException myTeamInvalidCacheException;

	public RecoveredMyTeamEvent(MyTeamVO myTeamVO, int origin, IOException myTeamInvalidCacheException) {
		this.myTeamVO = myTeamVO;
        this.origin = origin;
        this.myTeamInvalidCacheException = myTeamInvalidCacheException;
    }

	public MyTeamVO getMyTeamVO() {
		return myTeamVO;
	}

    public int getOrigin() {
        return origin;
    }

    public IOException getMyTeamInvalidCacheException() {
        return myTeamInvalidCacheException;
    }
}
