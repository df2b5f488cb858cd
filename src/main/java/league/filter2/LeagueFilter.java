/*
 * Contract for removing from one league list every league that matches an exclusion list.
 */
package league.filter2;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface LeagueFilter {
    @NotNull
    ArrayList excludeLeagues(@NotNull List leagues, @NotNull List listOfExcludeLeagues);
}
