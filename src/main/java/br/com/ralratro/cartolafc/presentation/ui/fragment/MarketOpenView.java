/*
 * Contract for the screen shown while the market is open: toolbar title, header, progress,
 * choosing the list fragment with or without a team, the redirect to the closed market and error
 * screens.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment;

import br.com.ralratro.cartolafc.presentation.ui.activity.HomeActivity;

public interface MarketOpenView {

    void setTitleToolbar();

    void showHeader();

    void addMarketOpenListFragmentWithoutTeam();

    void addMarketOpenListFragmentWithTeam();

    void redirectToMarketClosed();

    void showProgress();

    void showViewMarketOpen();

    HomeActivity getHomeActivity();

    void showErrorScreen(String message);

    void hideProgress();

    void showUnauthorizedException(String message);

}
