/*
 * Presenter contract for the scored athletes screen: attach its view, load, refresh or retry the
 * athlete list, and search for text within a given list of AthleteVO.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.presentation.ui.activity.ScoredAthletesView;

import java.util.List;

public interface ScoredAthletesPresenter
  extends Bus.Bind
{

  void attachView(ScoredAthletesView view);

  void recoverAllAthlete();

  void refreshAllAthlete();

  void retryAllAthlete();

  void search(String text, List<AthleteVO> allAthleteOffline);

}
