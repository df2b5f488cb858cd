/*
 * Mutable holder for a single TeamVO reference, stored as given by the constructor or setter, with
 * null accepted.
 */
package br.com.ralratro.cartolafc.model.entities;

public class ChampionVO {
    private TeamVO teamVO;

    public ChampionVO(TeamVO campaignTeam) {
        this.teamVO = campaignTeam;
    }

    public TeamVO getTeamVO() {
        return teamVO;
    }

    public void setTeamVO(TeamVO campaignTeam) {
        this.teamVO = campaignTeam;
    }
}
