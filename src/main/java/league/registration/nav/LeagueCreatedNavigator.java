/*
 * Single-method callback invoked with a non-null bundle once a league has been created.
 */
package league.registration.nav;

import com.selvoro.cartolafc.league.registration.actionbutton.view.CreatedLeagueNavigationBundle;

import org.jetbrains.annotations.NotNull;

public interface LeagueCreatedNavigator {

    void onLeagueCreated(@NotNull CreatedLeagueNavigationBundle createdLeagueBundle);
}
