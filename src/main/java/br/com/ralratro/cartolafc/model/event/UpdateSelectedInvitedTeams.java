/*
 * Holds a team list, a blocked flag and an int position; only the flag can be changed after
 * construction, through setBlocked.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.TeamVO;

import java.util.List;

public class UpdateSelectedInvitedTeams {

    private List<TeamVO> teamVOList;
    private boolean blocked;
    private int position;

    /**
     * Leaves the list null, the flag false and the position 0, and only blocked can be set later.
     */
    public UpdateSelectedInvitedTeams() {
    }

    public UpdateSelectedInvitedTeams(List<TeamVO> teamVOList, boolean blocked, int position) {
        this.teamVOList = teamVOList;
        this.blocked = blocked;
        this.position = position;
    }

    public List<TeamVO> getTeamVOList() {
        return teamVOList;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public int getPosition() {
        return position;
    }

}
