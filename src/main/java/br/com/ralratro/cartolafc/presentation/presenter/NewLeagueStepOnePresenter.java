package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.presentation.ui.activity.NewLeagueKnockoutStepOneView;

/**
 * Extends Bus.Bind, so callers pair register with unregister around this presenter's use.
 */
public interface NewLeagueStepOnePresenter
  extends Bus.Bind
{

  void attachView(NewLeagueKnockoutStepOneView view, boolean editMode);

  void checkNameExistence(String name);

  void checkNameExistenceAndConclude(String name);

  void updateLeague(LeagueVO leagueVO);

  /**
   * Same request as recoverRounds, but first resets the view to its loading state.
   */
  void retryRecoverRounds();

  void recoverRounds();
}
