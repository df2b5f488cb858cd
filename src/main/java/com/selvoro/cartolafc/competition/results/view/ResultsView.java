/*
 * Contract the results screen must meet: toggle loading, show the empty state, and set the item
 * model and header.
 */
package com.selvoro.cartolafc.competition.results.view;

import org.jetbrains.annotations.NotNull;

public interface ResultsView extends lorvemex.LorveMexView {
    void hideLoading();
    
    void showLoading();
    
    void showEmptyState();
    
    void setItems(@NotNull app.viewholder3.RoundRobinLeagueViewModel2 items);
    
    void setHeader(@NotNull results.ResultItem header);
}
