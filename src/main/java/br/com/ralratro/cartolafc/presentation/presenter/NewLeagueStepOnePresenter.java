/*
 * Presenter contract for the first step of creating a league, shared by two screens with separate
 * attachView overloads. The knockout view's calls check names, update the league and load rounds.
 * The remaining form calls serve the other view: choosing the team count, validating fields,
 * loading a league for editing and saving edits. Each group drives only the view that its own
 * overload stored.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.model.entities.CreateLeagueVO;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.presentation.ui.activity.NewLeagueKnockoutStepOneView;
import br.com.ralratro.cartolafc.presentation.ui.activity.NewLeagueStepOneView;

public interface NewLeagueStepOnePresenter
  extends Bus.Bind
{

  void attachView(NewLeagueKnockoutStepOneView view, boolean editMode);

  void checkNameExistence(String name);

  void checkNameExistenceAndConclude(String name);

  void updateLeague(LeagueVO leagueVO);

  void retryRecoverRounds();

  void recoverRounds();

  /**
   * The older league creation's first step (NewLeagueStepOneActivity): its form goes through NewLeagueService.
   */
  void attachView(NewLeagueStepOneView view, boolean editMode);

  void shouldEnableEditMode(boolean editMode, CreateLeagueVO createLeagueVO);

  void changeRoundsNumber(boolean four, boolean eight, boolean sixteen, boolean thirtyTwo);

  void validateFields(String name, String description, boolean four, boolean eight, boolean sixteen, boolean thirtyTwo);

  void updateEditedLeague(CreateLeagueVO createLeagueVO, String name, String description,
                          boolean four, boolean eight, boolean sixteen, boolean thirtyTwo);
}
