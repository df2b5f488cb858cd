/*
 * Contract for the presenter that lists a league's participants and bans teams. Every call after
 * attachView names the league by id, and banTeam takes the teams to ban as a list.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.presentation.ui.activity.ManageParticipantsView;

import java.util.List;

public interface ManageParticipantsPresenter extends Bus.Bind {

    void attachView(ManageParticipantsView view);

    void recoverParticipants(String leagueId);

    void refreshLeagueParticipants(String leagueId);

    void retryRecoveringLeagueParticipants(String leagueId);

    void banTeam(String leagueId, List<TeamVO> teamVOList);

}
