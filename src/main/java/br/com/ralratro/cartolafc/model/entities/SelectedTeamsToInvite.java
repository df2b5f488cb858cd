/*
 * Collects the teams picked for a league invitation in a mutable list.
 */
package br.com.ralratro.cartolafc.model.entities;

import java.util.ArrayList;
import java.util.List;

public class SelectedTeamsToInvite {

    /**
     * Starts as an empty list, so the no-arg constructor gives a list ready for adding to.
     */
    List<TeamVO> teamVOList = new ArrayList<>();

    public SelectedTeamsToInvite() {
    }

    /**
     * Keeps the caller's list itself; passing null replaces the empty default with null.
     */
    public SelectedTeamsToInvite(List<TeamVO> teamVOList) {
        this.teamVOList = teamVOList;
    }

    public List<TeamVO> getTeamVOList() {
        return teamVOList;
    }

    public void setTeamVOList(List<TeamVO> teamVOList) {
        this.teamVOList = teamVOList;
    }
}
