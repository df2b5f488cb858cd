/*
 * Subclass of TypeLeaguePresenterImpl that fills bus, trackingService and elravexPro from a stored
 * Context. The constructor and rebind both go through init_, and getInstance_ builds a new object
 * on every call.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.common.ElravexPro_;
import br.com.ralratro.cartolafc.domain.TrackingServiceImpl_;

public final class TypeLeaguePresenterImpl_
    extends TypeLeaguePresenterImpl
{

    private Context context_;

    private TypeLeaguePresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static TypeLeaguePresenterImpl_ getInstance_(Context context) {
        return new TypeLeaguePresenterImpl_(context);
    }

    /**
     * Must run after context_ is set, since each assignment reads only that field.
     */
    private void init_() {
        bus = BusImpl_.getInstance_(context_);
        trackingService = TrackingServiceImpl_.getInstance_(context_);
        elravexPro = ElravexPro_.getInstance_(context_);
    }

    /**
     * Swaps the context and rebuilds bus, trackingService and elravexPro from it.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
