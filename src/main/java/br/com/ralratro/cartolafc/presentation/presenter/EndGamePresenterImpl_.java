/*
 * Builds an EndGamePresenterImpl for a Context and fills its endGameService with the instance
 * fetched for that context; rebind replaces the context and fetches the service again.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.domain.EndGameServiceImpl_;

public final class EndGamePresenterImpl_
    extends EndGamePresenterImpl {

    private Context context_;

    private EndGamePresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static EndGamePresenterImpl_ getInstance_(Context context) {
        return new EndGamePresenterImpl_(context);
    }

    private void init_() {
        endGameService = EndGameServiceImpl_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
