/*
 * Binds ScoredAthletesPresenterImpl to an Android Context. Each getInstance_ call builds a new
 * presenter, and init_ fills scoredService from ScoredServiceImpl_ for that context. rebind
 * replaces the context and runs init_ again, which swaps the service reference.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.domain.ScoredServiceImpl_;

public final class ScoredAthletesPresenterImpl_
        extends ScoredAthletesPresenterImpl {
    private Context context_;

    private ScoredAthletesPresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static ScoredAthletesPresenterImpl_ getInstance_(Context context) {
        return new ScoredAthletesPresenterImpl_(context);
    }

    private void init_() {
        // Runs at construction and on every rebind. Call unregister before rebind, because
        // unregister acts only on the service that init_ stored last.
        scoredService = ScoredServiceImpl_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
