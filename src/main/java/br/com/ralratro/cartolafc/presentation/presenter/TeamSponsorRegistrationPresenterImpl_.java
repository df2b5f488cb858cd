/*
 * Supplies a TeamSponsorRegistrationPresenterImpl whose inherited teamService is taken from
 * TeamServiceImpl_.getInstance_ with the stored Context. The private constructor and rebind both
 * call init_, so teamService is set before use and fetched again whenever the Context is replaced.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.domain.TeamServiceImpl_;

public final class TeamSponsorRegistrationPresenterImpl_ extends TeamSponsorRegistrationPresenterImpl {

    private Context context_;

    private TeamSponsorRegistrationPresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static TeamSponsorRegistrationPresenterImpl_ getInstance_(Context context) {
        return new TeamSponsorRegistrationPresenterImpl_(context);
    }

    private void init_() {
        teamService = TeamServiceImpl_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
