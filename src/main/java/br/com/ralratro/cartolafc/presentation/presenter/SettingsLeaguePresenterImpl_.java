/*
 * Binds SettingsLeaguePresenterImpl to an Android Context. getInstance_ makes a new presenter each
 * time, and init_ fetches leagueService for the current context on construction and on rebind.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.domain.LeagueServiceImpl_;

public final class SettingsLeaguePresenterImpl_
        extends SettingsLeaguePresenterImpl {
    private Context context_;

    private SettingsLeaguePresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static SettingsLeaguePresenterImpl_ getInstance_(Context context) {
        return new SettingsLeaguePresenterImpl_(context);
    }

    private void init_() {
        // Replaces leagueService, so unregister before rebind if the old service was registered.
        leagueService = LeagueServiceImpl_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
