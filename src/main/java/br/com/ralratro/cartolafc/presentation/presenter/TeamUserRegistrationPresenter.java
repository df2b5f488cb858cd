/*
 * Declares a presenter that attaches a TeamUserRegistrationView, loads clubs, checks a team name
 * either alone or before moving to the next step, and sets or updates a TeamVO.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.presentation.ui.activity.TeamUserRegistrationView;

public interface TeamUserRegistrationPresenter extends Bus.Bind {

    void attachView(TeamUserRegistrationView view);

    void recoverClubs();

    void checkTeamNameExistence(String teamName);

    void checkTeamNameExistenceThenNextStep(String teamName);

    void setTeam(TeamVO team);

    void updateTeam(TeamVO team);
}
