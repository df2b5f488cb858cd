package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.common.BusImpl;
import br.com.ralratro.cartolafc.model.entities.TeamEditionVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;

/**
 * Interface responsible to represent the New Team service.
 */
public interface CreateNewTeamService extends BusImpl.Bind{

    /** 
     * Recover all clubs.
     */
    void recoverClubs();

    /**
     * Recover all sponsorships to personalize the team.
     */
    void recoverSponsorships();

    /**
     * Validate the fields to after that create the Team.
     * 
     * @param teamEditionVO the param with fields information.
     */
    void validateFields(TeamEditionVO teamEditionVO);

    /**
     * Create a new Team.
     * 
     * @param teamVO The param to create a new Team.
     */
    void createTeam(TeamVO teamVO);

    /**
     * Edit a Team.
     *
     * @param teamVO The param to edit a Team.
     */
    void editTeam(TeamVO teamVO);

}
