/*
 * Contract for the older team client. getTeam returns its MyTeamVO directly. In the implementation
 * shown, every other method only starts a request whose result or failure arrives later on the
 * bus.
 */
package br.com.ralratro.cartolafc.repository.http;

import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;

import java.util.List;

@Deprecated
public interface TeamRepositoryHttpOld {

    public MyTeamVO getTeam(int idTeam);

    public void getTactics();

    public void getTactics(final List<TeamVO> selectedTeamVOs);

    public void getTacticsList(final boolean canShowModal, final MyTeamVO myTeamVO);

    public void getHighlight();

    public void newTeam(TeamVO teamVO);

    public void editTeam(TeamVO teamVO);

    public void recoverClubs();

    public void recoverSponsorships();

    public void recoverMatches(final MyTeamVO myTeamVO);

    public void getMatchesFromChild(final MyTeamVO myTeamVO);

    public void getMyTeamFromChild(int round);

    /**
     * athletesIds holds the chosen athletes' ids. The scheme and captain sent with them are read
     * from myTeamVO.
     */
    public void mountTeam(MyTeamVO myTeamVO, int[] athletesIds);

}
