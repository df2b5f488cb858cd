/*
 * Builds a NewLordeTiaPresenterImpl whose leagueService is fetched from the given Context before
 * the constructor returns. getInstance_ makes a new presenter on each call, and rebind switches
 * the Context and fetches the service again.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.domain.LeagueServiceImpl_;

public final class NewLordeTiaPresenterImpl_
    extends NewLordeTiaPresenterImpl
{

    private Context context_;

    private NewLordeTiaPresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static NewLordeTiaPresenterImpl_ getInstance_(Context context) {
        return new NewLordeTiaPresenterImpl_(context);
    }

    private void init_() {
        leagueService = LeagueServiceImpl_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
