/*
 * Concrete subclass of MyLeaguesPresenterImpl that fills in its bus, tracking service and leagues
 * service from a Context. Each getInstance_ call builds a new presenter, and rebind swaps the
 * Context and fetches all three dependencies again.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.domain.MyLeaguesServiceImpl_;
import br.com.ralratro.cartolafc.domain.TrackingServiceImpl_;

public final class MyLeaguesPresenterImpl_ extends MyLeaguesPresenterImpl {
    private Context context_;

    private MyLeaguesPresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static MyLeaguesPresenterImpl_ getInstance_(Context context) {
        return new MyLeaguesPresenterImpl_(context);
    }

    private void init_() {
        bus = BusImpl_.getInstance_(context_);
        trackingService = TrackingServiceImpl_.getInstance_(context_);
        myLeaguesService = MyLeaguesServiceImpl_.getInstance_(context_);
    }

    /**
     * Replaces the stored Context and runs init_ again, so all three dependency fields are
     * reassigned from the new Context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
