/*
 * Subclass of MarketOpenListWithoutTeamPresenterImpl built from a Context. init_ fills the
 * inherited fields bus, trackingService, marketOpenService and scoutService from each class's
 * getInstance_ for that context.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.domain.MarketOpenServiceImpl_;
import br.com.ralratro.cartolafc.domain.ScoutServiceImpl_;
import br.com.ralratro.cartolafc.domain.TrackingServiceImpl_;

public final class MarketOpenListWithoutTeamPresenterImpl_
        extends MarketOpenListWithoutTeamPresenterImpl {

    private Context context_;

    /**
     * Private, so instances come only from getInstance_. Each call there creates a new presenter.
     */
    private MarketOpenListWithoutTeamPresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static MarketOpenListWithoutTeamPresenterImpl_ getInstance_(Context context) {
        return new MarketOpenListWithoutTeamPresenterImpl_(context);
    }

    private void init_() {
        bus = BusImpl_.getInstance_(context_);
        trackingService = TrackingServiceImpl_.getInstance_(context_);
        marketOpenService = MarketOpenServiceImpl_.getInstance_(context_);
        scoutService = ScoutServiceImpl_.getInstance_(context_);
    }

    /**
     * Replaces the context and runs init_ again, so all four dependency fields are fetched again
     * for the new context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
