package app.league.rankings;

import com.selvoro.cartolafc.league.detail.classic.controller.ClassicRankingSource;
import com.selvoro.cartolafc.sponsors.repository.model.RankingType;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies fixed lists of ranking types for classic leagues through one shared instance. The
 * default list and the selectable list differ in both members and order, and each call builds a
 * new list.
 */
public final class ClassicRankingTypes implements ClassicRankingSource {

    @NotNull
    public static final ClassicRankingTypes INSTANCE = new ClassicRankingTypes();

    @Override
    @NotNull
    public final List<RankingType> getDefaultRankingTypes() {
        // Five types in this order; callers relying on position see championship first.
        return CollectionsKt.listOf(RankingType.CHAMPIONSHIP, RankingType.TURN, RankingType.MONTH, RankingType.ROUND, RankingType.PATRIMONY);
    }

    @Override
    @NotNull
    public final List<RankingType> getRankingTypes() {
        // Only three types, starting with round, so turn and patrimony are never offered here.
        return CollectionsKt.listOf(RankingType.ROUND, RankingType.MONTH, RankingType.CHAMPIONSHIP);
    }
}
