/*
 * Receives a count and a list of trophy colors. TrophyColorStore implements it by publishing both
 * to LiveData.
 */
package trophy.state;

import com.selvoro.cartolafc.roundrobinleague.league.customization.trophy.initialstate.repository.model.TrophyColor;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface TrophyColorListener {

    void setCount(int count);

    void setColors(@NotNull List<? extends TrophyColor> colors);
}
