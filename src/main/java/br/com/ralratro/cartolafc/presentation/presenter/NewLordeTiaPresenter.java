/*
 * Presenter contract for the NewLordeTia screen: attach its view with an edit flag, check a league
 * name with or without concluding, and create or update a LeagueVO.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.presentation.ui.activity.NewLordeTiaView;

public interface NewLordeTiaPresenter
  extends Bus.Bind
{

  void attachView(NewLordeTiaView view, boolean editMode);

  void createLordeTia(LeagueVO leagueVO);

  void checkNameExistence(String name);

  void checkNameExistenceAndConclude(String name);

  void updateLordeTia(LeagueVO leagueVO);
}
