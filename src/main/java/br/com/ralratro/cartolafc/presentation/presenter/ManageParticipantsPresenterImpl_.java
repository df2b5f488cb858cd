/*
 * Builds a new ManageParticipantsPresenterImpl for a Context on each getInstance_ call; init_
 * assigns leagueService before the instance is returned.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.domain.LeagueServiceImpl_;

@SuppressWarnings("all")
public final class ManageParticipantsPresenterImpl_
        extends ManageParticipantsPresenterImpl {

    private Context context_;

    private ManageParticipantsPresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static ManageParticipantsPresenterImpl_ getInstance_(Context context) {
        return new ManageParticipantsPresenterImpl_(context);
    }

    private void init_() {
        leagueService = LeagueServiceImpl_.getInstance_(context_);
    }

    /**
     * Swapping the Context reruns init_, so leagueService is fetched again for the new Context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
