/*
 * Fills the bus, league service and sort service fields of SponsorLeagueServiceImpl from
 * context-based factories. Each getInstance_ call returns a new object. rebind replaces the
 * context and resolves these three fields again, while the HTTP repository keeps its initializer
 * value.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;

import br.com.ralratro.cartolafc.common.Bus_;

public final class SponsorLeagueServiceImpl_
    extends SponsorLeagueServiceImpl
{

    private Context context_;

    private SponsorLeagueServiceImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static SponsorLeagueServiceImpl_ getInstance_(Context context) {
        return new SponsorLeagueServiceImpl_(context);
    }

    private void init_() {
        bus = Bus_.getInstance_(context_);
        leagueService = LeagueServiceImpl_.getInstance_(context_);
        sortService = SortServiceImpl_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
