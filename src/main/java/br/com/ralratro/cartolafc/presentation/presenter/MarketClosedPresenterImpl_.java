/*
 * Creates a MarketClosedPresenterImpl with its dependencies filled in from a Context. The bus,
 * tracking service and partial service are each obtained through their own getInstance_ call with
 * that context.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.domain.PartialServiceImpl_;
import br.com.ralratro.cartolafc.domain.TrackingServiceImpl_;

public final class MarketClosedPresenterImpl_ extends MarketClosedPresenterImpl {
    
    private Context context_;

    private MarketClosedPresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Returns a new instance on every call. The constructor is private, so this is the only way to
     * create one.
     */
    public static MarketClosedPresenterImpl_ getInstance_(Context context) {
        return new MarketClosedPresenterImpl_(context);
    }

    private void init_() {
        bus = BusImpl_.getInstance_(context_);
        trackingService = TrackingServiceImpl_.getInstance_(context_);
        partialService = PartialServiceImpl_.getInstance_(context_);
    }

    /**
     * Replaces the stored context and obtains all three dependencies again, overwriting the ones
     * held before.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
