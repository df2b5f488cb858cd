/*
 * Receives the outcome of creating a league: failure, an informational message, or success with
 * the new league's name.
 */
package league3;

import org.jetbrains.annotations.NotNull;

public interface LeagueCreationCallback {
   void onError();

   void onInfo(@NotNull String message);

   void onSuccess(@NotNull String leagueName);
}
