/*
 * Builds SettingsLeagueServiceImpl objects: the private constructor stores the context and init_
 * fills the bus, the league repository and the error handler.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;

import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.repository.http.LeagueRepositoryHttpImpl;

public final class SettingsLeagueServiceImpl_
    extends SettingsLeagueServiceImpl
{

    private Context context_;

    private SettingsLeagueServiceImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static SettingsLeagueServiceImpl_ getInstance_(Context context) {
        return new SettingsLeagueServiceImpl_(context);
    }

    private void init_() {
        bus = BusImpl_.getInstance_(context_);
        leagueRepositoryHttp = new LeagueRepositoryHttpImpl();
        requestErrorService = RequestErrorHandlerServiceFromParentImpl_.getInstance_(context_);
    }

    /**
     * Rebinding to a new context rebuilds all three dependencies, including a fresh league
     * repository.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
