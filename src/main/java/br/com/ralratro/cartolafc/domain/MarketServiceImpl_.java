/*
 * Builds MarketServiceImpl with its collaborators fetched from an Android Context through their
 * getInstance_ factories; getInstance_ returns a new object on every call. init_ assigns every
 * field and then calls afterInject, which creates the HTTP repository, so rebind replaces every
 * collaborator including that repository.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;

import br.com.ralratro.cartolafc.common.Bus_;
import br.com.ralratro.cartolafc.common.Elravex_;
import br.com.ralratro.cartolafc.repository.disk.MarketRepositoryDiskImpl_;

public final class MarketServiceImpl_
    extends MarketServiceImpl
{

    private Context context_;

    private MarketServiceImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static MarketServiceImpl_ getInstance_(Context context) {
        return new MarketServiceImpl_(context);
    }

    private void init_() {
        marketRepositoryDisk = MarketRepositoryDiskImpl_.getInstance_(context_);
        athleteService = AthleteServiceImpl_.getInstance_(context_);
        searchService = SearchServiceImpl_.getInstance_(context_);
        sortService = SortServiceImpl_.getInstance_(context_);
        teamService = TeamServiceImpl_.getInstance_(context_);
        bus = Bus_.getInstance_(context_);
        elravex = Elravex_.getInstance_(context_);
        afterInject();
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
