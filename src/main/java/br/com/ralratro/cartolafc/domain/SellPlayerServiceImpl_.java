/*
 * Supplies a SellPlayerServiceImpl with its team service, athlete service, bus and elravex, looked
 * up from a Context. Each getInstance_ call creates a new object, and rebind swaps the context and
 * repeats every lookup.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;

import br.com.ralratro.cartolafc.common.Bus_;
import br.com.ralratro.cartolafc.common.Elravex_;

public final class SellPlayerServiceImpl_
    extends SellPlayerServiceImpl
{

    private Context context_;

    private SellPlayerServiceImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static SellPlayerServiceImpl_ getInstance_(Context context) {
        return new SellPlayerServiceImpl_(context);
    }

    private void init_() {
        teamService = TeamServiceImpl_.getInstance_(context_);
        athleteService = AthleteServiceImpl_.getInstance_(context_);
        bus = Bus_.getInstance_(context_);
        elravex = Elravex_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
