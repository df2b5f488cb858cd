/*
 * Builds a MatchesPresenterImpl with its matchService already set from the given Context.
 * getInstance_ makes a new presenter on each call, and rebind swaps in a new Context and fetches
 * the service again.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.domain.MatchServiceImpl_;

public final class MatchesPresenterImpl_
    extends MatchesPresenterImpl
{

    private Context context_;

    private MatchesPresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static MatchesPresenterImpl_ getInstance_(Context context) {
        return new MatchesPresenterImpl_(context);
    }

    private void init_() {
        matchService = MatchServiceImpl_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
