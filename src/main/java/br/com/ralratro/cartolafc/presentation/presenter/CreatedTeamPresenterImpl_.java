/*
 * Builds the presenter for a Context and fills the bus and tracking fields from it. Each
 * getInstance_ call gives a new object, and rebind swaps the context and fills both fields again.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.domain.TrackingServiceImpl_;

public final class CreatedTeamPresenterImpl_
    extends CreatedTeamPresenterImpl
{

    private Context context_;

    private CreatedTeamPresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static CreatedTeamPresenterImpl_ getInstance_(Context context) {
        return new CreatedTeamPresenterImpl_(context);
    }

    private void init_() {
        bus = BusImpl_.getInstance_(context_);
        trackingService = TrackingServiceImpl_.getInstance_(context_);
    }

    /**
     * Call when the context changes so both services come from the new context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
