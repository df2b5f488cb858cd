/*
 * Source of the trophy patterns to choose from, returned as a non-null list.
 */
package trophy.customization;

import com.selvoro.cartolafc.roundrobinleague.league.customization.trophy.initialstate.repository.model.TrophyPattern;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface TrophyPatternProvider {
    @NotNull
    List<TrophyPattern> get();
}
