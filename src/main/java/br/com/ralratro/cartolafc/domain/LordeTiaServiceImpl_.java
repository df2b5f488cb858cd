/*
 * Wires a LordeTiaServiceImpl with the bus from Bus_, the team, league and sort services and
 * elravex, each obtained from the Context. It overrides no methods, so every call runs on the
 * caller's thread.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;

import br.com.ralratro.cartolafc.common.Bus_;
import br.com.ralratro.cartolafc.common.Elravex_;

/**
 * Injects LordeTiaServiceImpl's beans from the context; created only through getInstance_.
 */
public final class LordeTiaServiceImpl_
    extends LordeTiaServiceImpl
{

    private Context context_;

    private LordeTiaServiceImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static LordeTiaServiceImpl_ getInstance_(Context context) {
        return new LordeTiaServiceImpl_(context);
    }

    private void init_() {
        bus = Bus_.getInstance_(context_);
        teamService = TeamServiceImpl_.getInstance_(context_);
        leagueService = LeagueServiceImpl_.getInstance_(context_);
        sortService = SortServiceImpl_.getInstance_(context_);
        elravex = Elravex_.getInstance_(context_);
    }

    /**
     * Repeats init_, so all five fields are taken again from the new Context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
