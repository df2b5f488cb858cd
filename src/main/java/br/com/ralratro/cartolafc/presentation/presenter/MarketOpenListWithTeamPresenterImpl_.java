/*
 * Builds the presenter from a Context and fills its bus, tracking service and market service
 * through their getInstance_ factories before it is used.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.domain.MarketOpenServiceImpl_;
import br.com.ralratro.cartolafc.domain.TrackingServiceImpl_;

public final class MarketOpenListWithTeamPresenterImpl_ extends MarketOpenListWithTeamPresenterImpl {

    private Context context_;

    private MarketOpenListWithTeamPresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static MarketOpenListWithTeamPresenterImpl_ getInstance_(Context context) {
        // A new presenter is made on every call; instances are not cached or shared.
        return new MarketOpenListWithTeamPresenterImpl_(context);
    }

    private void init_() {
        bus = BusImpl_.getInstance_(context_);
        trackingService = TrackingServiceImpl_.getInstance_(context_);
        marketOpenService = MarketOpenServiceImpl_.getInstance_(context_);
    }

    public void rebind(Context context) {
        // The context is replaced and all three collaborators are fetched again for it; the
        // attached view field is left unchanged.
        context_ = context;
        init_();
    }
}
