/*
 * Creates a CompareTeamsServiceImpl tied to an Android Context and fills bus and athleteService
 * from their getInstance_ factories; each getInstance_ call builds a new instance, and rebind
 * swaps the context and reruns that wiring.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;

import br.com.ralratro.cartolafc.common.Bus_;

public final class CompareTeamsServiceImpl_ extends CompareTeamsServiceImpl {
    private Context context_;

    private CompareTeamsServiceImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static CompareTeamsServiceImpl_ getInstance_(Context context) {
        return new CompareTeamsServiceImpl_(context);
    }

    private void init_() {
        bus = Bus_.getInstance_(context_);
        athleteService = AthleteServiceImpl_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
