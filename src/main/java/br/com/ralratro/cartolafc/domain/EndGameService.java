/*
 * Declares two operations that produce the end-game list from a config and from lists that may
 * already be built; extending Bus.Bind adds register and unregister.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.model.entities.EndGameConfigVO;
import br.com.ralratro.cartolafc.model.entities.EndGameParentVO;
import br.com.ralratro.cartolafc.model.entities.HistoricLeagueVO;

import java.util.ArrayList;

public interface EndGameService extends Bus.Bind {

    void recoverEndGameInfo(EndGameConfigVO endGameConfigVO, final ArrayList<EndGameParentVO> parentVOList, final ArrayList<HistoricLeagueVO> historicLeagueList);

    void recoverEmptyState(EndGameConfigVO endGameConfigVO, final ArrayList<EndGameParentVO> parentVOList, final ArrayList<HistoricLeagueVO> historicLeagueList);

}
