/*
 * Subclass that supplies the presenter's dependencies. getInstance_ builds a new presenter on
 * every call, and init_ sets bus, trackingService, loginService, preRaffleService and elravexPro
 * from each collaborator's getInstance_ using the stored context.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.common.ElravexPro_;
import br.com.ralratro.cartolafc.domain.LoginServiceImpl_;
import br.com.ralratro.cartolafc.domain.PreRaffleLeagueServiceImpl_;
import br.com.ralratro.cartolafc.domain.TrackingServiceImpl_;

public final class PreRaffleLeaguePresenterImpl_
        extends PreRaffleLeaguePresenterImpl {


    private Context context_;

    private PreRaffleLeaguePresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static PreRaffleLeaguePresenterImpl_ getInstance_(Context context) {
        return new PreRaffleLeaguePresenterImpl_(context);
    }

    private void init_() {
        bus = BusImpl_.getInstance_(context_);
        trackingService = TrackingServiceImpl_.getInstance_(context_);
        loginService = LoginServiceImpl_.getInstance_(context_);
        preRaffleService = PreRaffleLeagueServiceImpl_.getInstance_(context_);
        elravexPro = ElravexPro_.getInstance_(context_);
    }

    /**
     * Replaces the context and reruns init_, so all five references are fetched again for the new
     * context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
