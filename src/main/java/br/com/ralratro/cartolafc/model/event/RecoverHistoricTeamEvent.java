/*
 * Holds a list of HistoricTeamVO that the constructor sets and setHistoricTeamVOs can replace. The
 * getter returns the stored reference, not a copy.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.HistoricTeamVO;

import java.util.List;

public class RecoverHistoricTeamEvent {

    private List<HistoricTeamVO> historicTeamVOs;

    public RecoverHistoricTeamEvent(List<HistoricTeamVO> historicTeamVOs) {
        this.historicTeamVOs = historicTeamVOs;
    }

    public List<HistoricTeamVO> getHistoricTeamVOs() {
        return historicTeamVOs;
    }

    public void setHistoricTeamVOs(List<HistoricTeamVO> historicTeamVOs) {
        this.historicTeamVOs = historicTeamVOs;
    }
}
