/*
 * Builds a NewLeagueStepOnePresenterImpl with both of its services set from the given Context
 * before the constructor returns. Each getInstance_ call makes a new presenter. rebind takes a new
 * Context and fetches both services again.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.domain.LeagueServiceImpl_;
import br.com.ralratro.cartolafc.domain.NewLeagueServiceImpl_;

public final class NewLeagueStepOnePresenterImpl_
    extends NewLeagueStepOnePresenterImpl
{

    private Context context_;

    private NewLeagueStepOnePresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static NewLeagueStepOnePresenterImpl_ getInstance_(Context context) {
        return new NewLeagueStepOnePresenterImpl_(context);
    }

    private void init_() {
        leagueService = LeagueServiceImpl_.getInstance_(context_);
        newLeagueService = NewLeagueServiceImpl_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
