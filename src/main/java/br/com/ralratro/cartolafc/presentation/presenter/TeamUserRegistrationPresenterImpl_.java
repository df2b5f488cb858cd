/*
 * Supplies a TeamUserRegistrationPresenterImpl wired to TeamServiceImpl_, the same service source
 * the sponsor registration presenter uses. teamService is assigned from the stored Context in
 * init_, which both the private constructor and rebind call, so a rebind renews the service lookup
 * along with the Context.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.domain.TeamServiceImpl_;

public final class TeamUserRegistrationPresenterImpl_ extends TeamUserRegistrationPresenterImpl {

    private Context context_;

    private TeamUserRegistrationPresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static TeamUserRegistrationPresenterImpl_ getInstance_(Context context) {
        return new TeamUserRegistrationPresenterImpl_(context);
    }

    private void init_() {
        teamService = TeamServiceImpl_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
