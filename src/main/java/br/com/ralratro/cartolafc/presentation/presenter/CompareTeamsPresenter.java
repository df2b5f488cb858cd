/*
 * Contract for the team comparison presenter: attach a view, then compare two teams; Bus.Bind adds
 * register and unregister.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.presentation.ui.activity.CompareTeamsView;

public interface CompareTeamsPresenter extends Bus.Bind {

    void attachView(CompareTeamsView view);

    void compareTeams(MyTeamVO myTeamVO, MyTeamVO otherTeamVO);
}
