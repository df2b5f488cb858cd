/*
 * Creates AthleteServiceImpl instances tied to an Android Context: the constructor and rebind
 * store the context and call init_, which assigns scoutService and elravex from their getInstance_
 * factories.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;

import br.com.ralratro.cartolafc.common.Elravex_;

public final class AthleteServiceImpl_
        extends AthleteServiceImpl {
    private Context context;

    private AthleteServiceImpl_(Context context) {
        this.context = context;
        init_();
    }

    /**
     * Each call builds a new instance.
     */
    public static AthleteServiceImpl_ getInstance_(Context context) {
        return new AthleteServiceImpl_(context);
    }

    private void init_() {
        scoutService = ScoutServiceImpl_.getInstance_(context);
        elravex = Elravex_.getInstance_(context);
    }

    public void rebind(Context context) {
        this.context = context;
        init_();
    }

}
