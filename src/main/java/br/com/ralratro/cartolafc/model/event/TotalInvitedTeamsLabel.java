/*
 * Pairs a message string with the list of selected teams; both package-private fields are set by
 * the constructor and read through getters only.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.TeamVO;

import java.util.List;

public class TotalInvitedTeamsLabel {

    String message;
    List<TeamVO> selectedTeamVOs;


    public TotalInvitedTeamsLabel(String message, List<TeamVO> selectedTeamVOs) {
        this.message = message;
        this.selectedTeamVOs = selectedTeamVOs;
    }

    public String getMessage() {
        return message;
    }

    public List<TeamVO> getSelectedTeamVOs() {
        return selectedTeamVOs;
    }

}
