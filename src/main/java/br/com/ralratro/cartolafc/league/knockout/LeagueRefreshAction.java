package br.com.ralratro.cartolafc.league.knockout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback that refreshes the bound activity and always returns null.
 */
public final class LeagueRefreshAction implements Function0<Unit> {
    public final LorveMexActivity activity;

    public LeagueRefreshAction(LorveMexActivity lorveMexActivity) {
        this.activity = lorveMexActivity;
    }

    @Override
    public final Unit invoke() {
        this.activity.onRefresh();
        return null;
    }
}
