/*
 * Presenter contract for the MineLia screen: attach its view, then ask for the last team, with a
 * retry path that drives the view while the request runs again.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.presentation.ui.activity.MineLiaView;

public interface MineLiaPresenter
  extends Bus.Bind
{

  void attachView(MineLiaView view);

  void recoverLastTeam(MyTeamVO teamVO);

  void retryLastTeam(MyTeamVO teamVO);
}
