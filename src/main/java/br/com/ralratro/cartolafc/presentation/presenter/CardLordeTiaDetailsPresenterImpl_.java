/*
 * Subclass generated by AndroidAnnotations that creates the presenter for a Context and fills the
 * inherited bus and trackingService fields. A caller gets instances from getInstance_, and rebind
 * swaps the context and fills both fields again.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.domain.TrackingServiceImpl_;

public final class CardLordeTiaDetailsPresenterImpl_ extends CardLordeTiaDetailsPresenterImpl {
    private Context context_;

    /**
     * The constructor is private, so instances come only from getInstance_.
     */
    private CardLordeTiaDetailsPresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call builds a new presenter; nothing here caches or reuses one.
     */
    public static CardLordeTiaDetailsPresenterImpl_ getInstance_(Context context) {
        return new CardLordeTiaDetailsPresenterImpl_(context);
    }

    /**
     * Both fields are inherited and are fetched again from the current context each time this
     * runs.
     */
    private void init_() {
        bus = BusImpl_.getInstance_(context_);
        trackingService = TrackingServiceImpl_.getInstance_(context_);
    }

    /**
     * Without rerunning init_, the bus and trackingService would still come from the old context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
