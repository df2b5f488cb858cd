/*
 * Registers a round-robin league from a slug and a name, written as a Kotlin suspend function seen
 * from Java. Callers pass a Continuation and get either a result or the suspension marker back.
 */
package app.roundrobin.registration;

import com.selvoro.cartolafc.auth.Auth;
import com.selvoro.cartolafc.roundrobinleague.league.registration.validatefields.name.exception.EmptyRoundRobinLeagueNameException;
import com.selvoro.cartolafc.roundrobinleague.league.registration.validatefields.name.exception.InvalidCharactersRoundRobinLeagueNameException;
import com.selvoro.cartolafc.roundrobinleague.league.registration.validatefields.name.exception.RoundRobinLeagueNameAlreadyExistException;
import com.selvoro.cartolafc.roundrobinleague.league.registration.validatefields.name.exception.ShortRoundRobinLeagueNameException;

import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface RoundRobinLeagueRegistrar {
    final class Dependencies {
        /**
         * A public mutable field, unset until a caller assigns it.
         */
        public Auth auth;
    }

    /**
     * The declared failures are four name-related exception types and IOException. The Object
     * result follows the Kotlin coroutine convention of either Unit or COROUTINE_SUSPENDED.
     */
    Object register(
        String slug,
        String name,
        @NotNull Continuation<? super Unit> cont
    ) throws
         EmptyRoundRobinLeagueNameException,
         InvalidCharactersRoundRobinLeagueNameException,
         RoundRobinLeagueNameAlreadyExistException,
         ShortRoundRobinLeagueNameException,
         IOException;
}
