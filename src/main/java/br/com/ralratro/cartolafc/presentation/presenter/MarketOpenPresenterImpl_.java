/*
 * Subclass of MarketOpenPresenterImpl built from a Context. init_ fills the inherited fields bus,
 * trackingService and marketOpenService from each class's getInstance_.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.domain.MarketOpenServiceImpl_;
import br.com.ralratro.cartolafc.domain.TrackingServiceImpl_;

public final class MarketOpenPresenterImpl_
        extends MarketOpenPresenterImpl {

    private Context context_;

    /**
     * Private, so instances come only from getInstance_, which creates a new one on every call.
     */
    private MarketOpenPresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static MarketOpenPresenterImpl_ getInstance_(Context context) {
        return new MarketOpenPresenterImpl_(context);
    }

    private void init_() {
        bus = BusImpl_.getInstance_(context_);
        trackingService = TrackingServiceImpl_.getInstance_(context_);
        marketOpenService = MarketOpenServiceImpl_.getInstance_(context_);
    }

    /**
     * Swaps in the new context and runs init_ again, replacing all three dependency references.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
