/*
 * Declares how the market screen draws its sections. The toolbar takes a touch-point item and the
 * header a highlight model. Stars, squad, leagues, filters, cart, tips and players each take a
 * LastCreatedViewModel.
 */
package com.selvoro.cartolafc.competition.market.view;

import app.highlight.HighlightViewModel;
import app.participation.status.LastCreatedViewModel;
import app.touchpoint.TouchPointExpressItem;

import org.jetbrains.annotations.NotNull;

public interface CompetitionMarketView {


    void showToolbar(@NotNull TouchPointExpressItem touchPointExpressItem);

    void showStars(@NotNull LastCreatedViewModel lastCreatedViewModel);

    void showHeader(@NotNull HighlightViewModel highlightViewModel);

    void showSquad(@NotNull LastCreatedViewModel lastCreatedViewModel);

    void showLeagues(@NotNull LastCreatedViewModel lastCreatedViewModel);

    void showFilters(@NotNull LastCreatedViewModel lastCreatedViewModel);

    void showCart(@NotNull LastCreatedViewModel lastCreatedViewModel);

    void showTips(@NotNull LastCreatedViewModel lastCreatedViewModel);

    void showPlayers(@NotNull LastCreatedViewModel lastCreatedViewModel);

}
