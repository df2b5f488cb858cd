/*
 * Checks a proposed team name against local rules, then asks the team-name service about
 * availability unless the name is unchanged. Rules run in a fixed order, so only the first failing
 * one throws.
 */
package app.teamname

import com.selvoro.cartolafc.teamview.registration.validateteamname.exception.EmptyTeamNameException
import com.selvoro.cartolafc.teamview.registration.validateteamname.exception.InvalidCharactersTeamNameException
import com.selvoro.cartolafc.teamview.registration.validateteamname.exception.ShortTeamNameException
import com.selvoro.cartolafc.teamview.registration.validateteamname.exception.TeamNameAlreadyExistsException
import com.selvoro.cartolafc.teamview.registration.validateteamname.service.TeamNameService
import com.selvoro.cartolafc.teamview.registration.validateteamname.service.TeamNameServiceImpl
import java.io.IOException
import java.util.regex.Pattern

class TeamNameValidator(service: TeamNameServiceImpl) : TeamNameRegistrar {
    private val service: TeamNameService = service

    @Throws(
        TeamNameAlreadyExistsException::class,
        ShortTeamNameException::class,
        InvalidCharactersTeamNameException::class,
        EmptyTeamNameException::class,
        IOException::class
    )
    /**
     * A null currentName never counts as unchanged, so a valid new name then always reaches the
     * service.
     */
    override suspend fun validateAndSave(currentName: String?, newName: String) {
        when {
            // Checked before length so an empty name gets its own exception instead of the
            // short-name one.
            newName.isEmpty() -> throw EmptyTeamNameException()
            // For example, "ab" (length 2) throws here, while "abc" moves on.
            newName.length < 3 -> throw ShortTeamNameException()
            // Only Latin-1 characters are accepted
            !Pattern.matches("[\\x00-\\xFF]+", newName) -> throw  InvalidCharactersTeamNameException()
            // Unchanged name needs no server check
            currentName != null &&
            currentName == newName -> {}
            else -> service.checkAvailability(newName)
        }
    }
}
