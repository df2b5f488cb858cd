/*
 * Carries a TeamVO, optionally with arm and chest SponsorshipVO values; the chosen constructor
 * decides whether the sponsorships are set, and the getters return them as stored, with no setters
 * to change them later.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.SponsorshipVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;

public class CreatedTeamEvent {

    private TeamVO teamVO;

    /**
     * The older team form's validated team with the sponsorships it chose (null on the created-team answer).
     */
    private SponsorshipVO armSponsorship, chestSponsorship;

    public CreatedTeamEvent(final TeamVO teamVO) {
        this.teamVO = teamVO;
    }

    /**
     * None of the three arguments is checked, so any of them may arrive as null through its
     * getter.
     */
    public CreatedTeamEvent(final TeamVO teamVO, final SponsorshipVO armSponsorship, final SponsorshipVO chestSponsorship) {
        this.teamVO = teamVO;
        this.armSponsorship = armSponsorship;
        this.chestSponsorship = chestSponsorship;
    }

    public TeamVO getTeamVO() {
        return teamVO;
    }

    public SponsorshipVO getArmSponsorship() {
        return armSponsorship;
    }

    public SponsorshipVO getChestSponsorship() {
        return chestSponsorship;
    }

}
