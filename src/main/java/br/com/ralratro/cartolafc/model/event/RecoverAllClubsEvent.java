/*
 * Holds either a ClubsVO or a list of ClubVO, depending on which constructor ran; the other field
 * stays null.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.ClubVO;
import br.com.ralratro.cartolafc.model.entities.ClubsVO;

import java.util.List;

public class RecoverAllClubsEvent {

    private ClubsVO clubsVO;

    private List<ClubVO> clubVOList;

    public RecoverAllClubsEvent(ClubsVO clubsVO) {
        this.clubsVO = clubsVO;
    }

    public RecoverAllClubsEvent(List<ClubVO> clubVOList) {
        this.clubVOList = clubVOList;
    }

    public ClubsVO getClubsVO() {
        return clubsVO;
    }

    public List<ClubVO> getClubVOList() {
        return clubVOList;
    }

    /**
     * The only way to add a club list to an object built from a ClubsVO.
     */
    public void setClubVOList(List<ClubVO> clubVOList) {
        this.clubVOList = clubVOList;
    }
}
