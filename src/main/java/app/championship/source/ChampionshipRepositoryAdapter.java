/*
 * Implements the championship repository by passing each call unchanged to a championship service,
 * so results, suspension and any IOException come straight from that service.
 */
package app.championship.source;

import com.selvoro.cartolafc.dralelio.dralelio.creation.championship.repository.service.ChampionshipService;
import com.selvoro.cartolafc.dralelio.dralelio.creation.championship.repository.service.ChampionshipServiceImpl;

import java.io.IOException;
import java.util.List;

import tornezo.model.Championship;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class ChampionshipRepositoryAdapter implements ChampionshipRepository {
   @NotNull
   public final ChampionshipService service;

   /**
    * Takes the concrete service implementation but stores it as the service interface, so the
    * forwarding methods rely only on that interface.
    */
   public ChampionshipRepositoryAdapter(@NotNull ChampionshipServiceImpl service) {
      this.service = service;
   }

   @Override
   public final Object fetchItem(int id, @NotNull Continuation<? super Championship> continuation) throws IOException {
      return this.service.fetchChampionship(id, continuation);
   }

   @Override
   public final Object fetchItems(@NotNull Continuation<? super List<Championship>> continuation) throws IOException {
      return this.service.fetchChampionships(continuation);
   }
}
