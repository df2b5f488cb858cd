/*
 * Validates a proposed round-robin league name and passes it to the name service if it is
 * accepted. register runs its checks in a fixed order and stops at the first failure by throwing.
 * A name equal to the old one passes the same checks but is not sent to the service again.
 */
package app.roundrobin.registration

import com.selvoro.cartolafc.roundrobinleague.league.registration.validatefields.name.exception.EmptyRoundRobinLeagueNameException
import com.selvoro.cartolafc.roundrobinleague.league.registration.validatefields.name.exception.InvalidCharactersRoundRobinLeagueNameException
import com.selvoro.cartolafc.roundrobinleague.league.registration.validatefields.name.exception.RoundRobinLeagueNameAlreadyExistException
import com.selvoro.cartolafc.roundrobinleague.league.registration.validatefields.name.exception.ShortRoundRobinLeagueNameException
import com.selvoro.cartolafc.roundrobinleague.league.registration.validatefields.name.service.RoundRobinLeagueNameService
import com.selvoro.cartolafc.roundrobinleague.league.registration.validatefields.name.service.RoundRobinLeagueNameServiceImpl
import java.io.IOException
import java.util.regex.Pattern

class RoundRobinLeagueNameValidator(service: RoundRobinLeagueNameServiceImpl) :
    RoundRobinLeagueRegistrar {

    /**
     * Stored under the interface type, although the constructor requires the concrete
     * implementation.
     */
    private val service: RoundRobinLeagueNameService = service

    @Throws(
        EmptyRoundRobinLeagueNameException::class,
        InvalidCharactersRoundRobinLeagueNameException::class,
        RoundRobinLeagueNameAlreadyExistException::class,
        ShortRoundRobinLeagueNameException::class,
        IOException::class
    )
    override suspend fun register(oldName: String?, newName: String?) {

        // Null and empty both throw the empty-name exception; after this line newName is non-null.
        if (newName.isNullOrEmpty()) throw EmptyRoundRobinLeagueNameException()
        // Length counts characters: "ab" throws the short-name exception, while "abc" goes on.
        if (newName.length < 3) throw ShortRoundRobinLeagueNameException()
        // The whole name must match, so every character has to be in the range 0 to 255.
        if (!Pattern.matches("[\\x00-\\xFF]+", newName)) throw InvalidCharactersRoundRobinLeagueNameException()
        // This runs after validation, so an unchanged name is still checked. With oldName "abc"
        // and newName "abc", the method returns without calling the service.
        if (oldName != null && oldName == newName) return

        service.registerName(newName)
    }
}
