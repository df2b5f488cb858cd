/*
 * Factory subclass that builds an AthleteDetailsPresenterImpl and sets its athleteDetailsService
 * from the given Context. Every getInstance_ call creates a new presenter; rebind stores a new
 * context and builds the service again.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.domain.AthleteDetailsServiceImpl_;

public final class AthleteDetailsPresenterImpl_ extends AthleteDetailsPresenterImpl {

    private Context context_;

    private AthleteDetailsPresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static AthleteDetailsPresenterImpl_ getInstance_(Context context) {
        return new AthleteDetailsPresenterImpl_(context);
    }

    private void init_() {
        athleteDetailsService = AthleteDetailsServiceImpl_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
