package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.entities.UpdateLordeTiaVO;

public class UpdateRankingEvent {

    /**
     * Typed UpdateLordeTiaVO despite the name. Both fields are package-private and have
     * setters, so they can change after construction.
     */
    UpdateLordeTiaVO lordeTiaVO;
    TeamVO myRankingTeam;

    public UpdateRankingEvent(UpdateLordeTiaVO lordeTiaVO, TeamVO myRankingTeam) {
        this.lordeTiaVO = lordeTiaVO;
        this.myRankingTeam = myRankingTeam;
    }

    public UpdateLordeTiaVO getLordeTiaVO() {
        return lordeTiaVO;
    }

    public void setLordeTiaVO(UpdateLordeTiaVO lordeTiaVO) {
        this.lordeTiaVO = lordeTiaVO;
    }

    public TeamVO getMyRankingTeam() {
        return myRankingTeam;
    }

    public void setMyRankingTeam(TeamVO myRankingTeam) {
        this.myRankingTeam = myRankingTeam;
    }
}
