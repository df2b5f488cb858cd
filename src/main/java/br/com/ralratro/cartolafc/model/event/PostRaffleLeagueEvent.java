/*
 * Carries a LeagueDetailsVO together with two separate IOExceptions, one per cache named in the
 * fields. All are final and set only by the constructor.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO;

import java.io.IOException;

public class PostRaffleLeagueEvent {

    private final LeagueDetailsVO leagueDetailsVO;
    private final IOException myLeaguesInvalidCacheException;
    private final IOException leagueInvitationInvalidCacheException;

    /**
     * The two IOException parameters share a type, so passing them in the wrong order compiles but
     * swaps what each getter reports.
     */
    public PostRaffleLeagueEvent(LeagueDetailsVO leagueDetailsVO, IOException myLeaguesInvalidCacheException, IOException leagueInvitationInvalidCacheException) {
        this.leagueDetailsVO = leagueDetailsVO;
        this.myLeaguesInvalidCacheException = myLeaguesInvalidCacheException;
        this.leagueInvitationInvalidCacheException = leagueInvitationInvalidCacheException;
    }

    public LeagueDetailsVO getLeagueDetailsVO() {
        return leagueDetailsVO;
    }

    public IOException getMyLeaguesInvalidCacheException() {
        return myLeaguesInvalidCacheException;
    }

    public IOException getLeagueInvitationInvalidCacheException() {
        return leagueInvitationInvalidCacheException;
    }
}
