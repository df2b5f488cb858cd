/*
 * Holds a league-creation value object together with up to three team or invitation lists, filled
 * by whichever of four constructors is used; fields a constructor does not take stay null. Only
 * pendingInvites can be replaced afterwards, through its setter.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.CreateLeagueVO;
import br.com.ralratro.cartolafc.model.entities.SentInvitationsVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;

import java.util.List;

public class SavedLeagueIsValidEvent {

    CreateLeagueVO createLeagueVO;
    List<TeamVO> acceptedInvites;
    List<TeamVO> pendingInvites;
    List<SentInvitationsVO> pendingRequests;

    public SavedLeagueIsValidEvent() {
    }

    public SavedLeagueIsValidEvent(CreateLeagueVO createLeagueVO) {
        this.createLeagueVO = createLeagueVO;
    }

    public SavedLeagueIsValidEvent(CreateLeagueVO createLeagueVO, List<TeamVO> acceptedInvites, List<TeamVO> pendingInvites) {
        this.createLeagueVO = createLeagueVO;
        this.acceptedInvites = acceptedInvites;
        this.pendingInvites = pendingInvites;
    }

    /**
     * Watch the argument order: the first list becomes acceptedInvites, and this is the only
     * constructor that sets pendingRequests.
     */
    public SavedLeagueIsValidEvent(List<TeamVO> teamVOList, CreateLeagueVO createLeagueVO, List<SentInvitationsVO> pendingRequests, List<TeamVO> pendingInvites) {
        this.createLeagueVO = createLeagueVO;
        this.acceptedInvites = teamVOList;
        this.pendingRequests = pendingRequests;
        this.pendingInvites = pendingInvites;
    }


    public CreateLeagueVO getCreateLeagueVO() {
        return createLeagueVO;
    }

    /**
     * Returns the stored list reference itself, so a change made through it is seen by every other
     * holder of this event.
     */
    public List<TeamVO> getAcceptedInvites() {
        return acceptedInvites;
    }

    public List<TeamVO> getPendingInvites() {
        return pendingInvites;
    }

    public void setPendingInvites(List<TeamVO> pendingInvites) {
        this.pendingInvites = pendingInvites;
    }

    public List<SentInvitationsVO> getPendingRequests() {
        return pendingRequests;
    }

}
