/*
 * Pairs league details with an opt-in flag set at construction; shouldShowOptIn returns that flag
 * as given, and neither value can change afterwards since no setters exist.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO;

public class RecoveredCaptainLeagueEvent {

    private LeagueDetailsVO leagueDetailsVO;
    private boolean shouldShowOptIn;

    public RecoveredCaptainLeagueEvent(final LeagueDetailsVO leagueDetailsVO, final boolean shouldShowOptIn) {
        this.leagueDetailsVO = leagueDetailsVO;
        this.shouldShowOptIn = shouldShowOptIn;
    }

    public LeagueDetailsVO getLeagueDetailsVO() {
        return leagueDetailsVO;
    }

    public boolean shouldShowOptIn() {
        return shouldShowOptIn;
    }
}
