/*
 * Callback through which a chosen round-robin league is handed to the implementer.
 */
package app.roundrobin2;

import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeague;

import org.jetbrains.annotations.NotNull;

public interface RoundRobinLeagueCallback {
    void onLeagueChosen(@NotNull RoundRobinLeague roundRobinLeague);
}
