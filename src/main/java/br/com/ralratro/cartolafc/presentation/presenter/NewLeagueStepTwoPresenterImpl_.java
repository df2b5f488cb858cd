/*
 * Builds a NewLeagueStepTwoPresenterImpl with its LeagueService in newLeagueService and its
 * NewLeagueService in leagueCreationService. Both are fetched from the given Context before the
 * constructor returns. getInstance_ makes a new presenter on each call, and rebind switches the
 * Context and fetches both services again.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.domain.LeagueServiceImpl_;
import br.com.ralratro.cartolafc.domain.NewLeagueServiceImpl_;

public final class NewLeagueStepTwoPresenterImpl_
    extends NewLeagueStepTwoPresenterImpl
{

    private Context context_;

    private NewLeagueStepTwoPresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static NewLeagueStepTwoPresenterImpl_ getInstance_(Context context) {
        return new NewLeagueStepTwoPresenterImpl_(context);
    }

    private void init_() {
        newLeagueService = LeagueServiceImpl_.getInstance_(context_);
        leagueCreationService = NewLeagueServiceImpl_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
