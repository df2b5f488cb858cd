/*
 * Builds a FriendsPresenterImpl tied to an Android Context. The constructor stores the context,
 * and init_ fills the inherited friendsService, marketStatusService and teamService from each
 * service's getInstance_ for that context. Instances are created only through getInstance_.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.domain.FriendsServiceImpl_;
import br.com.ralratro.cartolafc.domain.MarketStatusServiceImpl_;
import br.com.ralratro.cartolafc.domain.TeamServiceImpl_;

public final class FriendsPresenterImpl_ extends FriendsPresenterImpl {
    private Context context_;

    private FriendsPresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static FriendsPresenterImpl_ getInstance_(Context context) {
        return new FriendsPresenterImpl_(context);
    }

    private void init_() {
        friendsService = FriendsServiceImpl_.getInstance_(context_);
        marketStatusService = MarketStatusServiceImpl_.getInstance_(context_);
        teamService = TeamServiceImpl_.getInstance_(context_);
    }

    /**
     * Swaps in a new context and runs init_ again, so all three services are fetched again from
     * it.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
