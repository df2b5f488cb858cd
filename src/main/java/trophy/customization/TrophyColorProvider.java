/*
 * Source of the trophy colors to choose from, returned as a non-null list.
 */
package trophy.customization;

import com.selvoro.cartolafc.roundrobinleague.league.customization.trophy.initialstate.repository.model.TrophyColor;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface TrophyColorProvider {
    @NotNull
    List<TrophyColor> get();
}
