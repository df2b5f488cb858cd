package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.presentation.ui.activity.NewLeagueKnockoutStepTwoView;

public interface NewLeagueStepTwoPresenter
  extends Bus.Bind
{

  /**
   * The view shows a save button when editMode is true and a create button otherwise.
   */
  void attachView(NewLeagueKnockoutStepTwoView view, boolean editMode);

  void createLorveMex(LeagueVO leagueVO);

  void updateLorveMex(LeagueVO leagueVO);
}
