/*
 * Converts repository matches and clubs into dashboard view models. isPastDate compares the
 * kickoff with a given time, and toMatchViewModel fills the card, mapping each club through a
 * private extension.
 */
package app.matchview

import com.selvoro.cartolafc.dashboard.matches.view.MatchClubViewModel
import com.selvoro.cartolafc.dashboard.matches.view.MatchViewModel
import com.selvoro.cartolafc.dashboard.matches.view.ResultViewModel
import com.selvoro.cartolafc.matches.matches.repository.Club
import com.selvoro.cartolafc.matches.matches.repository.Match
import com.selvoro.cartolafc.matches.matches.repository.Result
import com.selvoro.core.DateUtils
import java.util.Calendar
import java.util.Locale

// Maps a match of the round to the dashboard's match card, as app.matches.MatchMapper does for the
// matches screen.
object MatchViewMapper {

    // A match whose kickoff is before now is past; an unreadable date is not.
    @JvmStatic
    fun isPastDate(match: Match, now: Calendar): Boolean =
        DateUtils.parseDateTime(match.date)?.before(now.time) ?: false

    /**
     * The kickoff is reformatted from yyyy-MM-dd HH:mm:ss to weekday, day/month and time, then
     * joined to the venue by a bullet and upper-cased with Locale.ROOT, so the device language
     * cannot change the casing. A blank transmission label or URL becomes null.
     */
    @JvmStatic
    fun toMatchViewModel(match: Match): MatchViewModel = MatchViewModel(
        id = match.id,
        title = "${DateUtils.reformatDate(match.date, "yyyy-MM-dd HH:mm:ss", "EEE dd/MM HH:mm")} \u2022 ${match.local}"
            .uppercase(Locale.ROOT),
        houseClub = match.houseClub.toViewModel(),
        guestClub = match.visitingClub.toViewModel(),
        isInvalid = !match.isValid,
        externalUrlText = match.transmission.label.takeIf { it.isNotBlank() }?.uppercase(Locale.ROOT),
        externalUrl = match.transmission.url.takeIf { it.isNotBlank() },
        navigationBundle = match
    )

    /**
     * The position gains an ordinal sign, so 3 becomes "3º", and a missing score stays null
     * instead of becoming the text "null".
     */
    private fun Club.toViewModel() = MatchClubViewModel(
        name = abbreviation,
        position = "$position\u00ba",
        score = score?.toString(),
        crestUrl = crest.size60,
        results = lastFiveResults.map {
            // This when has no else branch and must be exhaustive, so a new Result constant stops
            // compilation until it is mapped.
            when (it) {
                Result.VICTORY -> ResultViewModel.WIN
                Result.DRAW -> ResultViewModel.DRAW
                Result.DEFEAT -> ResultViewModel.DEFEAT
            }
        }
    )
}
