/*
 * Handles a click by asking the fragment's controller to fetch items again, the same call the
 * kind-0 refresh listener makes.
 */
package com.selvoro.cartolafc.competition.results.view;

public final class RetryClickListener implements android.view.View.OnClickListener {
    public final com.selvoro.cartolafc.competition.results.view.CompetitionResultsFragment fragment;
    
    public RetryClickListener(com.selvoro.cartolafc.competition.results.view.CompetitionResultsFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(android.view.View it) {
        this.fragment.getController().fetchItems();
    }
}
