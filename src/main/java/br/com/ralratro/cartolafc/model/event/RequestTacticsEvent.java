/*
 * Bundles a list of selected teams with a list of tactics in one event; both lists are stored as
 * passed and returned by the getters without copying.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.TacticVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;

import java.util.List;

public class RequestTacticsEvent {

    private List<TeamVO> selectedTeamVOs;
    private List<TacticVO> tacticVOs;

	public RequestTacticsEvent(List<TeamVO> selectedTeamVOs, List<TacticVO> tacticVOs){
		this.selectedTeamVOs = selectedTeamVOs;
        this.tacticVOs = tacticVOs;
	}

    public List<TeamVO> getSelectedTeamVOs() {
        return selectedTeamVOs;
    }

    public List<TacticVO> getTacticVOs() {
        return tacticVOs;
    }
}
