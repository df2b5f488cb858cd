/*
 * Retry callback that accepts the stored round robin invite again by passing the activity's
 * messageId to the presenter.
 */
package br.com.ralratro.cartolafc.league.search;

import kotlin.jvm.functions.Function0;

public final class ReloadRoundRobinAction implements Function0 {
    public final LeagueSearchActivity target;

    public ReloadRoundRobinAction(LeagueSearchActivity target) {
        this.target = target;
    }

    @Override
    public final Object invoke() {
        target.presenter.acceptInviteRoundRobin(target.messageId);
        return null;
    }
}
