/*
 * Builds a PendingInvitesPresenterImpl whose leagueService is fetched from the given Context
 * before the constructor returns. getInstance_ makes a new presenter on each call, and rebind
 * switches the Context and fetches the service again.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.domain.LeagueServiceImpl_;

public final class PendingInvitesPresenterImpl_
    extends PendingInvitesPresenterImpl
{

    private Context context_;

    private PendingInvitesPresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static PendingInvitesPresenterImpl_ getInstance_(Context context) {
        return new PendingInvitesPresenterImpl_(context);
    }

    private void init_() {
        leagueService = LeagueServiceImpl_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
