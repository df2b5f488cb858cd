/*
 * Declares the operations a market-closed screen offers: showing and hiding progress and the
 * loading dialog, switching between with-team and without-team views, setting header and toolbar,
 * redirecting to other market states, team creation or game over, and reporting errors.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment;

import br.com.ralratro.cartolafc.presentation.ui.activity.HomeActivity;

public interface MarketClosedView {

    void showHeader();

    void setupTypeFaceHeader();

    void setTitleToolbar();

    HomeActivity getHomeActivity();

    void hideProgress();

    void showProgress();

    void showViewMarketClosedWithoutTeam();

    void showMarketClosedWithoutTeamHeader();

    void showViewMarketClosedWithTeam();

    void addPartialListFragment();

    void redirectToMarketOpen();

    void redirectToMarketUnderMaintenance();

    void redirectToCreateTeam();

    void redirectToGameOver();

    void showUnauthorizedException(String errorMessage);

    void showErrorScreen(String errorMessage);

    void showMorpheusLoadingDialog();

    void hideMorpheusLoadingDialog();

    void redirectToMarketInUpdate();

}
