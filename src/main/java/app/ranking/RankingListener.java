/*
 * Callback that receives the colors produced by a ranking load.
 */
package app.ranking;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import colors.CustomColor;

public interface RankingListener {
    void onRankingsLoaded(@NotNull List<CustomColor> rankings);
}
