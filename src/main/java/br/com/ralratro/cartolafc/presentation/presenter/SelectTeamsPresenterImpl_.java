package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.domain.SelectTeamsServiceImpl_;

/**
 * Each getInstance_ call creates a new presenter with its SelectTeamsService taken from the given
 * Context.
 */
public final class SelectTeamsPresenterImpl_
        extends SelectTeamsPresenterImpl {
    private Context context_;

    private SelectTeamsPresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static SelectTeamsPresenterImpl_ getInstance_(Context context) {
        return new SelectTeamsPresenterImpl_(context);
    }

    private void init_() {
        selectTeamsService = SelectTeamsServiceImpl_.getInstance_(context_);
    }

    /**
     * Replaces the stored Context and fetches the service again from it.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
