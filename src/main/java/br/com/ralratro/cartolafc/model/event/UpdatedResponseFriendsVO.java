/*
 * Event wrapping a TeamVO list that is readable but not replaceable once built.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.TeamVO;

import java.util.List;

public class UpdatedResponseFriendsVO {

    private List<TeamVO> teamVOList;

    public UpdatedResponseFriendsVO(List<TeamVO> teamVOList) {
        this.teamVOList = teamVOList;
    }

    /**
     * With this constructor getTeamVOList returns null.
     */
    public UpdatedResponseFriendsVO() {
    }

    public List<TeamVO> getTeamVOList() {
        return teamVOList;
    }
}
