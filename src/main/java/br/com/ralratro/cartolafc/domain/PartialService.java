/*
 * Declares loading of scored data and of the user's team, each paired with an onLoad callback that
 * takes the result; onLoadScored may throw IOException. It also extends BusImpl.Bind.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.common.BusImpl;
import br.com.ralratro.cartolafc.model.entities.ScoredVO;
import br.com.ralratro.cartolafc.model.event.RecoveredMyTeamFromChild;

import java.io.IOException;

public interface PartialService extends BusImpl.Bind {

    void getScored();

    void getMyTeam(int atletesAvailableFrom);

    void onLoadScored(ScoredVO athletesPontuation) throws IOException;

    void onLoadMyTeam(RecoveredMyTeamFromChild myTeam);

}
