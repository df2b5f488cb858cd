package br.com.ralratro.cartolafc.domain;

import android.content.Context;

import br.com.ralratro.cartolafc.common.Bus_;
import br.com.ralratro.cartolafc.common.Elravex_;

/**
 * Each getInstance_ call builds a new instance, with bus and elravex filled by init_.
 */
public final class LeagueSearchServiceImpl_
    extends LeagueSearchServiceImpl
{

    private Context context_;

    private LeagueSearchServiceImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static LeagueSearchServiceImpl_ getInstance_(Context context) {
        return new LeagueSearchServiceImpl_(context);
    }

    private void init_() {
        bus = Bus_.getInstance_(context_);
        elravex = Elravex_.getInstance_(context_);
    }

    /**
     * Replaces the context and fetches bus and elravex again for it.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
