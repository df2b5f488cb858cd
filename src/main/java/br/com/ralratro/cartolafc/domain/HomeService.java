/*
 * Bus-bound contract for loading the dashboard's team; getMyTeam receives a MyTeamVO.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.common.BusImpl;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;

public interface HomeService extends BusImpl.Bind {

    void recoverMyTeamToDashboard();

    void getMyTeam(final MyTeamVO myTeam);
}
