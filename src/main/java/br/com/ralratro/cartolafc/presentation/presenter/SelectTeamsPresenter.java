/*
 * Contract for the team-selection screen. The caller uses attachView, then register and unregister
 * from Bus.Bind, then the load, search, invite and follow requests, whose outcomes reach the
 * implementation as bus events.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.presentation.ui.activity.SelectTeamsView;

import java.util.List;

public interface SelectTeamsPresenter extends Bus.Bind {

    void attachView(SelectTeamsView selectTeamsView);

    void inviteTeams(String message, List<TeamVO> teamVOList);

    void followFriends(List<TeamVO> teamVOList);

    /**
     * searchType and accessToken are passed unchanged to the service.
     */
    void recoverFacebookTeams(String accessToken, int searchType);

    void search(String accessToken, int searchType, String query, List<TeamVO> teamVO);
}
