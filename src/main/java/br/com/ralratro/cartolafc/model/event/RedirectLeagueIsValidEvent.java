/*
 * Event object carrying a CreateLeagueVO plus optional lists of accepted and pending invites,
 * chosen by which of three constructors is used. Lists not passed stay null, and there are no
 * setters.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.CreateLeagueVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;

import java.util.List;

/**
 * Evento que é chamado sempre que a liga está valida!
 */
public class RedirectLeagueIsValidEvent {
    /**
     * Package-private fields, so classes in this package can read and write them directly,
     * bypassing the getters.
     */
    CreateLeagueVO createLeagueVO;
    List<TeamVO> acceptedInvites;
    List<TeamVO> pendingInvites;

    public RedirectLeagueIsValidEvent(CreateLeagueVO createLeagueVO) {
        this.createLeagueVO = createLeagueVO;
    }

    /**
     * pendingInvites stays null here.
     */
    public RedirectLeagueIsValidEvent(CreateLeagueVO createLeagueVO, List<TeamVO> acceptedInvites) {
        this.createLeagueVO = createLeagueVO;
        this.acceptedInvites = acceptedInvites;
    }

    public RedirectLeagueIsValidEvent(CreateLeagueVO createLeagueVO,
                                      List<TeamVO> acceptedInvites,
                                      List<TeamVO> pendingInvites) {
        this.createLeagueVO = createLeagueVO;
        this.acceptedInvites = acceptedInvites;
        this.pendingInvites = pendingInvites;
    }

    public CreateLeagueVO getCreateLeagueVO() {
        return createLeagueVO;
    }

    public List<TeamVO> getAcceptedInvites() {
        return acceptedInvites;
    }

    public List<TeamVO> getPendingInvites() {
        return pendingInvites;
    }
}
