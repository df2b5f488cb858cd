package br.com.ralratro.cartolafc.league.knockout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shows loading and calls leaveLeague with the current slug, like LeaveLorveMexAction but
 * without the slug check or tracking.
 */
public final class ReloadLeagueBySlugAction implements Function0<Unit> {
    public final LorveMexActivity activity;

    public ReloadLeagueBySlugAction(LorveMexActivity lorveMexActivity) {
        this.activity = lorveMexActivity;
    }

    @Override
    public final Unit invoke() {
        LorveMexPresenterImpl lorveMexPresenterImpl = this.activity.getPresenter();
        // A null slug is passed on as is, since nothing checks it here.
        String slug = this.activity.getLeagueDetails().getLeagueVO().getSlug();
        ((LorveMexActivity) lorveMexPresenterImpl.getView()).showLoadingDialog();
        lorveMexPresenterImpl.getLeagueService().leaveLeague(slug, 10061);
        return null;
    }
}
