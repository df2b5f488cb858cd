/*
 * Chooses a summary strategy from the league's kind and publishes the resulting button state
 * through a LiveData. showSummary receives the league with its member and invite figures, picks
 * one strategy instance and posts what its summarize returns; views read it through getObservable.
 */
package app.league.actions;

import league.invite.LeagueInvite;

import androidx.lifecycle.MutableLiveData;

import app.league.summary.DefaultStrategy;
import app.league.summary.EditorialHighlightStrategy;
import app.league.summary.EditorialStrategy;
import app.league.summary.LeagueSummaryStrategy;
import app.league.summary.ProStrategy;
import app.league.summary.SponsoredStrategy;
import app.league.summary.SystemStrategy;

import com.selvoro.cartolafc.league.detail.classic.controller.LordeTiaDetailView;
import com.selvoro.cartolafc.league.detail.classic.view.actionbutton.LordeTiaButtonState;
import com.selvoro.cartolafc.league.myleagues.repository.model.LeagueDetail;

import editorial.Editorial;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class LeagueActionsPresenter implements LordeTiaDetailView {

    @NotNull
    public final MutableLiveData<LordeTiaButtonState> observable;

    @Override
    public final void showSummary(
            @NotNull LeagueDetail league,
            boolean isOwner,
            int totalMembers,
            boolean teamStatus,
            int shareMember,
            int visibleInvites,
            int pendingInvites,
            @NotNull List<LeagueInvite> inviteStatuses
    ) {
        // Checks run in priority order: pro, then sponsored, then editorial with a prize, then
        // system leagues, else default; a league that is both pro and sponsored gets ProStrategy.
        LeagueSummaryStrategy strategy;
        if (league.getLeague().isProLeague()) {
            strategy = ProStrategy.instance;
        } else if (league.getLeague().isSponsored()) {
            strategy = SponsoredStrategy.instance;
        } else {
            Editorial editorial = league.getEditorial();
            // A null editorial skips the prize check and falls through to the system league test.
            if (editorial != null && editorial.getHasPrize()) {
                strategy = EditorialHighlightStrategy.instance;
            } else if (league.getLeague().isSystemLeague()) {
                // System leagues split on isEditorial; for example, a system editorial league
                // without a prized editorial uses EditorialStrategy.
                if (league.getLeague().isEditorial()) {
                    strategy = EditorialStrategy.instance;
                } else {
                    strategy = SystemStrategy.instance;
                }
            } else {
                strategy = DefaultStrategy.instance;
            }
        }
        // setValue must run on the main thread, as LiveData requires; every figure goes to the
        // chosen strategy unchanged.
        observable.setValue(strategy.summarize(league, isOwner, totalMembers, teamStatus, shareMember, visibleInvites, pendingInvites, inviteStatuses));
    }

    @NotNull
    @Override
    public final MutableLiveData getObservable() {
        return observable;
    }

    /**
     * The LiveData holds no value until showSummary first runs.
     */
    public LeagueActionsPresenter() {
        observable = new MutableLiveData<>();
    }
}
