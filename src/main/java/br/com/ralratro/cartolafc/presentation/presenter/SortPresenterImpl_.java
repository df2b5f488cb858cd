/*
 * Supplies a SortPresenterImpl whose inherited sortService comes from
 * SortServiceImpl_.getInstance_ with the stored Context; construction and rebind both run the same
 * wiring step.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.domain.SortServiceImpl_;

public final class SortPresenterImpl_ extends SortPresenterImpl {

    private Context context_;

    private SortPresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static SortPresenterImpl_ getInstance_(Context context) {
        return new SortPresenterImpl_(context);
    }

    private void init_() {
        sortService = SortServiceImpl_.getInstance_(context_);
    }

    /**
     * Replaces the Context and runs init_ again, so sortService is looked up anew for the new
     * Context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
