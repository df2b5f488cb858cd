/*
 * Builds a PartialListPresenterImpl tied to an Android Context and fills its bus, tracking and
 * partial service fields from their getInstance_ factories. Each getInstance_ call creates a new
 * presenter. rebind swaps the context and resolves all three services again, while the attached
 * view stays as it was.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.domain.PartialServiceImpl_;
import br.com.ralratro.cartolafc.domain.TrackingServiceImpl_;

public final class PartialListPresenterImpl_
        extends PartialListPresenterImpl {
    private Context context_;

    private PartialListPresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static PartialListPresenterImpl_ getInstance_(Context context) {
        return new PartialListPresenterImpl_(context);
    }

    private void init_() {
        bus = BusImpl_.getInstance_(context_);
        trackingService = TrackingServiceImpl_.getInstance_(context_);
        partialService = PartialServiceImpl_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
