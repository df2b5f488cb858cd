/*
 * Declares the data source for championships: one lookup by numeric id and one listing of all of
 * them, each a Kotlin suspend-style call that may throw IOException.
 */
package app.championship.source;

import java.io.IOException;
import java.util.List;

import tornezo.model.Championship;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ChampionshipRepository {
   Object fetchItem(int id, @NotNull Continuation<? super Championship> continuation) throws IOException;

   Object fetchItems(@NotNull Continuation<? super List<Championship>> continuation) throws IOException;
}
