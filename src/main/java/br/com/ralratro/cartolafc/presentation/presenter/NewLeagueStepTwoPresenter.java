/*
 * Presenter contract for the cup step of creating a league, shared by two screens through separate
 * attachView overloads. The knockout view's calls are createLorveMex and updateLorveMex. The
 * remaining calls serve the other view: picking cup colour and type, paging through gold, silver
 * or bronze cups, and creating the league or saving edits. Each group drives only the view its own
 * overload stored.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.model.entities.CreateLeagueVO;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.presentation.ui.activity.NewLeagueKnockoutStepTwoView;
import br.com.ralratro.cartolafc.presentation.ui.activity.NewLeagueStepTwoView;

public interface NewLeagueStepTwoPresenter
  extends Bus.Bind
{

  void attachView(NewLeagueKnockoutStepTwoView view, boolean editMode);

  void createLorveMex(LeagueVO leagueVO);

  void updateLorveMex(LeagueVO leagueVO);

  /**
   * The older league creation's cup step (NewLeagueStepTwoActivity): its choices go through NewLeagueService.
   */
  void attachView(NewLeagueStepTwoView view, boolean editMode);

  void shouldEnableEditMode(boolean editMode, CreateLeagueVO createLeagueVO);

  void setColorLeague(CreateLeagueVO createLeagueVO, String color);

  void setCupType(CreateLeagueVO createLeagueVO, int cupType);

  void buildViewPagerGold(int currentItem);

  void buildViewPagerSilver(int currentItem);

  void buildViewPagerBronze(int currentItem);

  void createLeague(CreateLeagueVO createLeagueVO);

  void updateSavedEdits(CreateLeagueVO createLeagueVO, int cupType);
}
