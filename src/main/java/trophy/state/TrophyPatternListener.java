/*
 * Receives a count and a list of trophy patterns. TrophyPatternStore implements it by publishing
 * both to LiveData.
 */
package trophy.state;

import com.selvoro.cartolafc.roundrobinleague.league.customization.trophy.initialstate.repository.model.TrophyPattern;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface TrophyPatternListener {

    void setCount(int count);

    void setPatterns(@NotNull List<? extends TrophyPattern> patterns);
}
