/*
 * Builds a SettingsLordeTiaPresenterImpl subclass whose dependency fields come from a stored
 * Context. The constructor and rebind both set that context and then run init_, which assigns bus,
 * trackingService, settingsLeagueService, loginService and elravexPro.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.common.ElravexPro_;
import br.com.ralratro.cartolafc.domain.LoginServiceImpl_;
import br.com.ralratro.cartolafc.domain.SettingsLeagueServiceImpl_;
import br.com.ralratro.cartolafc.domain.TrackingServiceImpl_;

public final class SettingsLordeTiaPresenterImpl_
    extends SettingsLordeTiaPresenterImpl
{

    private Context context_;

    private SettingsLordeTiaPresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Returns a new instance on every call, so callers never share one presenter through this
     * method.
     */
    public static SettingsLordeTiaPresenterImpl_ getInstance_(Context context) {
        return new SettingsLordeTiaPresenterImpl_(context);
    }

    private void init_() {
        bus = BusImpl_.getInstance_(context_);
        trackingService = TrackingServiceImpl_.getInstance_(context_);
        settingsLeagueService = SettingsLeagueServiceImpl_.getInstance_(context_);
        loginService = LoginServiceImpl_.getInstance_(context_);
        elravexPro = ElravexPro_.getInstance_(context_);
    }

    /**
     * Replaces the stored context and reassigns all five fields from the new one.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
