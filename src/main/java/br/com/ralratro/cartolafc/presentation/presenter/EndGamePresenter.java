/*
 * Contract for the end-game screen's presenter: attaching the view and two ways to load its data
 * from a config, a parent list and a historic league list. It also inherits the deprecated plain
 * error callbacks and bus registration, so an implementer has to handle both.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.model.entities.EndGameConfigVO;
import br.com.ralratro.cartolafc.model.entities.EndGameParentVO;
import br.com.ralratro.cartolafc.model.entities.HistoricLeagueVO;
import br.com.ralratro.cartolafc.presentation.ui.activity.EndGameView;

import java.util.ArrayList;

public interface EndGamePresenter extends ErrorPresenter, Bus.Bind {
    public void attachView(EndGameView endGameView);
    public void recoverEmptyState(EndGameConfigVO endGameConfigVO, ArrayList<EndGameParentVO> parentVOList, ArrayList<HistoricLeagueVO> historicLeagueVOList);
    public void recoverEndGameInfo(EndGameConfigVO endGameConfigVO, ArrayList<EndGameParentVO> parentVOList, ArrayList<HistoricLeagueVO> historicLeagueVOList);
}
