/*
 * Callback that does nothing; it fills dialog dismiss slots where dismissing should have no
 * effect.
 */
package br.com.ralratro.cartolafc.league.search;

import kotlin.jvm.functions.Function0;

public final class NoOpSearchAction implements Function0 {
    public final LeagueSearchActivity target;

    public NoOpSearchAction(LeagueSearchActivity target) {
        this.target = target;
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
