/*
 * Wraps the TeamVO that finished second so it can be passed around as its own type.
 */
package br.com.ralratro.cartolafc.model.entities;

public class ViceChampionVO {

    private TeamVO teamVO;

    public ViceChampionVO(TeamVO teamVO) {
        this.teamVO = teamVO;
    }

    public TeamVO getTeamVO() {
        return teamVO;
    }

    public void setTeamVO(TeamVO teamVO) {
        this.teamVO = teamVO;
    }
}
