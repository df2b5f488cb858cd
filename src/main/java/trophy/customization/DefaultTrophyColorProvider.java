/*
 * Supplies the default trophy colors through one shared stateless instance; each call returns a
 * new list in the order gold, silver, bronze, so index 0 is gold.
 */
package trophy.customization;

import com.selvoro.cartolafc.roundrobinleague.league.customization.trophy.initialstate.repository.model.TrophyColor;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class DefaultTrophyColorProvider implements TrophyColorProvider {

    @NotNull
    public static final DefaultTrophyColorProvider instance = new DefaultTrophyColorProvider();

    @Override
    @NotNull
    public final List<TrophyColor> get() {
        return CollectionsKt.listOf(new TrophyColor[] {TrophyColor.GOLD, TrophyColor.SILVER, TrophyColor.BRONZE});
    }
}
