/*
 * Event carrying two sponsor ids, set in the constructor, and optionally a team.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.TeamVO;

public class UpdateSponsorsEvent {

    private TeamVO teamVO;
    private int sponsorArmId;
    private int sponsorChestId;

    public UpdateSponsorsEvent(int sponsorArmId, int sponsorChestId) {
        this.sponsorArmId = sponsorArmId;
        this.sponsorChestId = sponsorChestId;
    }

    /**
     * The team is not a constructor argument, so getTeamVO returns null until this setter is
     * called.
     */
    public void setTeamVO(TeamVO teamVO) {
        this.teamVO = teamVO;
    }

    public TeamVO getTeamVO() {
        return teamVO;
    }

    public int getSponsorArmId() {
        return sponsorArmId;
    }

    public int getSponsorChestId() {
        return sponsorChestId;
    }
}
