/*
 * Contract for narrowing a last-created league list against a second list, returning an ArrayList.
 */
package app.league.filter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface LastCreatedFilter {
   @NotNull
   ArrayList filterLastCreated(@NotNull List lastCreatedLeagues, @NotNull List leagues);

}
