/*
 * Checks a league name locally before asking a remote validation service. The checks run in order,
 * so the first one that fails decides which exception is thrown. The service is consulted only
 * when every local check passes and the name differs from identifier.
 */
package leaguename

import com.selvoro.cartolafc.league.registration.validatename.exception.EmptyLeagueNameException
import com.selvoro.cartolafc.league.registration.validatename.exception.InvalidCharactersException
import com.selvoro.cartolafc.league.registration.validatename.exception.LeagueNameAlreadyExistException
import com.selvoro.cartolafc.league.registration.validatename.exception.ShortLeagueNameException
import com.selvoro.cartolafc.league.registration.validatename.service.LeagueNameServiceImpl
import com.selvoro.cartolafc.league.registration.validatename.service.LeagueNameValidationService
import java.io.IOException
import java.util.regex.Pattern

class LeagueNameValidator2(leagueNameService: LeagueNameServiceImpl) : LeagueNameValidator {

    /**
     * Typed as the interface, though the constructor accepts only the concrete implementation.
     */
    private val leagueNameService: LeagueNameValidationService = leagueNameService

    @Throws(
        LeagueNameAlreadyExistException::class,
        ShortLeagueNameException::class,
        InvalidCharactersException::class,
        EmptyLeagueNameException::class,
        IOException::class
    )
    override suspend fun validateLeagueName(identifier: String?, name: String) {
        when {
            name.isEmpty() -> throw EmptyLeagueNameException()
            // Length counts UTF-16 chars, so "ab" fails and "abc" passes.
            name.length < 3 -> throw ShortLeagueNameException()
            // The whole name must fall in U+0000 to U+00FF, so "Ligação" passes while a name
            // containing an emoji fails.
            !Pattern.matches("[\\x00-\\xFF]+", name) -> throw InvalidCharactersException()
            // When identifier equals the name, validation ends here without the service call, so
            // an equal name is never reported as already existing.
            identifier != null && identifier == name -> return
            else -> leagueNameService.validateLeagueName(name)
        }
    }
}
