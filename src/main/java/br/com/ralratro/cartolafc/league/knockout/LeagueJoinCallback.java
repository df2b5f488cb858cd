/*
 * Joins the league when invoked, but only if the league details carry a slug. It shows the loading
 * dialog through the presenter's view and asks the league service to take part by slug, passing a
 * fixed request code.
 */
package br.com.ralratro.cartolafc.league.knockout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LeagueJoinCallback implements Function0<Unit> {
    public final LorveMexActivity activity;

    public LeagueJoinCallback(LorveMexActivity activity) {
        this.activity = activity;
    }

    public final Unit invoke() {
        // A null slug skips the request and the loading dialog entirely.
        if (this.activity.getLeagueDetails().getLeagueVO().getSlug() != null) {
            LorveMexPresenterImpl presenter = this.activity.getPresenter();
            String slug = this.activity.getLeagueDetails().getLeagueVO().getSlug();
            ((LorveMexActivity) presenter.getView()).showLoadingDialog();
            presenter.getLeagueService().participate(slug, 10064);
        }

        return null;
    }
}
