/*
 * Wraps the TeamVO that finished third so it can be passed around as its own type.
 */
package br.com.ralratro.cartolafc.model.entities;

public class ThirdChampionVO {

    private TeamVO teamVO;

    public ThirdChampionVO(TeamVO teamVO) {
        this.teamVO = teamVO;
    }

    public TeamVO getTeamVO() {
        return teamVO;
    }

    public void setTeamVO(TeamVO teamVO) {
        this.teamVO = teamVO;
    }
}
