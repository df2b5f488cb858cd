/*
 * Carries a LeaguePreRaffleVO, stored under the name leagueKnockoutVO, with an invited flag and a
 * leave-button visibility flag, all set by the one constructor.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.LeaguePreRaffleVO;

public class ShouldBeShowLeagueContentEvent {

    private LeaguePreRaffleVO leagueKnockoutVO;
    private boolean isInvited;
    private boolean isButtonLeaveLeagueVisible;

    public ShouldBeShowLeagueContentEvent(LeaguePreRaffleVO leagueKnockoutVO, boolean isInvited, boolean isButtonLeaveLeagueVisible) {
        this.leagueKnockoutVO = leagueKnockoutVO;
        this.isInvited = isInvited;
        this.isButtonLeaveLeagueVisible = isButtonLeaveLeagueVisible;
    }

    public LeaguePreRaffleVO getLeagueKnockoutVO() {
        return leagueKnockoutVO;
    }

    public void setLeagueKnockoutVO(LeaguePreRaffleVO leagueKnockoutVO) {
        this.leagueKnockoutVO = leagueKnockoutVO;
    }

    public boolean isInvited() {
        return isInvited;
    }

    public void setIsInvited(boolean isInvited) {
        this.isInvited = isInvited;
    }

    /**
     * No setter exists for this flag, so it keeps the value given at construction while the other
     * two fields can be replaced.
     */
    public boolean isButtonLeaveLeagueVisible() {
        return isButtonLeaveLeagueVisible;
    }
}
