/*
 * Creates LeagueSearchPresenterImpl instances tied to a Context. Both construction and rebind run
 * init_, which sets the inherited leagueSearchService from LeagueSearchServiceImpl_ for the
 * current context.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.domain.LeagueSearchServiceImpl_;

public final class LeagueSearchPresenterImpl_ extends LeagueSearchPresenterImpl {
    private Context context_;

    private LeagueSearchPresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static LeagueSearchPresenterImpl_ getInstance_(Context context) {
        return new LeagueSearchPresenterImpl_(context);
    }

    private void init_() {
        leagueSearchService = LeagueSearchServiceImpl_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
