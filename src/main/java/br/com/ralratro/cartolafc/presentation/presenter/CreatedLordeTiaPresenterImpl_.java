/*
 * Builds the presenter for a Context and fills the bus and tracking fields from it. Each
 * getInstance_ call makes a new instance, and rebind swaps the context and fills both fields
 * again.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.domain.TrackingServiceImpl_;

public final class CreatedLordeTiaPresenterImpl_
    extends CreatedLordeTiaPresenterImpl
{

    private Context context_;

    private CreatedLordeTiaPresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static CreatedLordeTiaPresenterImpl_ getInstance_(Context context) {
        return new CreatedLordeTiaPresenterImpl_(context);
    }

    private void init_() {
        bus = BusImpl_.getInstance_(context_);
        trackingService = TrackingServiceImpl_.getInstance_(context_);
    }

    /**
     * Call when the context changes so both services are fetched again for the new context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
