/*
 * Supplies every TrophyPattern constant in declaration order, as a new list on each call, through
 * one shared instance.
 */
package trophy.customization;

import com.selvoro.cartolafc.roundrobinleague.league.customization.trophy.initialstate.repository.model.TrophyPattern;

import java.util.List;

import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.NotNull;

public final class DefaultTrophyPatternProvider implements TrophyPatternProvider {

    @NotNull
    public static final DefaultTrophyPatternProvider instance = new DefaultTrophyPatternProvider();

    @Override
    @NotNull
    public final List<TrophyPattern> get() {
        return ArraysKt.toList(TrophyPattern.values());
    }
}
