/*
 * Turns one round's match data into a MatchesViewModel and posts it through LiveData, alongside a
 * separate error flag. present picks a builder by round type, and each builder passes mapping
 * lambdas to makeMatchesViewModel. That method sorts the matches, looks up both clubs of each
 * match and assembles one MatchViewModel per match. Every time-dependent choice (running, today,
 * future) parses the match date string with the pattern "yyyy-MM-dd HH:mm:ss" and compares it with
 * datePicker.currentDate. The injected DatePicker is therefore the only clock the presenter reads.
 */
package com.selvoro.cartolafc.matches.matches.presenter

import androidx.lifecycle.MutableLiveData

import com.selvoro.cartolafc.matches.matches.controller.MatchesPresenter
import com.selvoro.cartolafc.matches.matches.view.MatchesViewModel
import com.selvoro.cartolafc.matches.matches.view.match.ClubViewModel
import com.selvoro.cartolafc.matches.matches.view.match.MatchViewModel
import com.selvoro.cartolafc.matches.matches.view.match.result.ResultViewModel
import com.selvoro.cartolafc.matches.rounds.presenter.RoundViewModel
import com.selvoro.cartolafc.matches.rounds.presenter.Type
import com.selvoro.core.DatePicker.DatePicker
import com.selvoro.core.DateTime
import com.selvoro.domain.ClubEntity
import com.selvoro.domain.MatchEntity
import com.selvoro.domain.MatchInfoEntity
import com.selvoro.domain.MatchesEntity

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MatchesByRoundPresenter(private val datePicker: DatePicker) : MatchesPresenter {

    companion object {
        private const val PREVIOUS_ROUND_TITLE = "JOGOS ENCERRADOS"
        private const val NEXT_ROUND_TITLE = "PRÓXIMOS JOGOS"
        private const val CURRENT_ROUND_TITLE = "JOGOS DESTA RODADA"
        private const val TODAY = "HOJE"
        private const val TITLE_PATTERN = "%s • %s • %s"
        private const val POSITION = "%sº"
        /**
         * Length of a match in minutes, used by isRunning; a match kicking off at 16:00 counts as
         * running until 17:35.
         */
        private const val GAME_DURATION = 95

        /**
         * Builds the presenter with the DatePicker supplied by DatePicker.Factory.
         */
        fun make(): MatchesByRoundPresenter {
            return MatchesByRoundPresenter(DatePicker.Factory.make())
        }
    }

    /**
     * Receives one MatchesViewModel per present call; postValue allows calls from a background
     * thread, with the value delivered on the main thread.
     */
    val matchesObservable = MutableLiveData<MatchesViewModel>()

    /**
     * Holds true after presentError and false after presentLoading; presentLoading only clears
     * this flag and leaves matchesObservable untouched.
     */
    val errorObservable = MutableLiveData<Boolean>()

    override fun presentError() {
        errorObservable.postValue(true)
    }

    override fun presentLoading() {
        errorObservable.postValue(false)
    }

    /**
     * The when has no else branch, so it compiles only because these three cases cover every Type
     * value; the chosen builder's result is posted once.
     */
    override fun present(round: RoundViewModel, matches: MatchesEntity) {
        val matchesModel = when (round.type) {
            Type.PREVIOUS -> makePreviousMatchesViewModel(matches)
            Type.CURRENT -> makeCurrentMatchesViewModel(matches)
            Type.NEXT -> makeNextMatchesViewModel(matches)
        }

        matchesObservable.postValue(matchesModel)
    }

    /**
     * Finished matches show both scores and never the live label.
     */
    private fun makePreviousMatchesViewModel(matches: MatchesEntity): MatchesViewModel {

        return makeMatchesViewModel(
            matchesTitle = PREVIOUS_ROUND_TITLE,
            matches = matches,
            mapTitleFunction = { match -> mapTitle(match) },
            mapHouseClubFunction = { match, house -> mapPreviousHouseClub(match, house) },
            mapVisitorClubFunction = { match, visitor -> mapPreviousVisitorClub(match, visitor) },
            mapShowLiveLabelFunction = { false }
        )
    }

    /**
     * Upcoming matches show only the shields: no score, position or recent results.
     */
    private fun makeNextMatchesViewModel(matches: MatchesEntity): MatchesViewModel {

        return makeMatchesViewModel(
            matchesTitle = NEXT_ROUND_TITLE,
            matches = matches,
            mapTitleFunction = { match -> mapTitle(match) },
            mapHouseClubFunction = { _, house -> mapNextHouseClub(house) },
            mapVisitorClubFunction = { _, visitor -> mapNextVisitorClub(visitor) },
            mapShowLiveLabelFunction = { false }
        )
    }

    /**
     * Current-round matches get a time-dependent title and club data, and show the live label only
     * while isRunning holds for the kickoff time.
     */
    private fun makeCurrentMatchesViewModel(matches: MatchesEntity): MatchesViewModel {

        return makeMatchesViewModel(
            matchesTitle = CURRENT_ROUND_TITLE,
            matches = matches,
            mapTitleFunction = { match -> mapCurrentMatchesTitle(match) },
            mapHouseClubFunction = { match, house -> mapCurrentHouseClub(house, match) },
            mapVisitorClubFunction = { match, visitor -> mapCurrentVisitorClub(visitor, match) },
            mapShowLiveLabelFunction = { match -> isRunning(match.date) }
        )
    }

    /**
     * Shared builder: per-round differences enter only through the four lambdas, while club
     * lookup, live message and navigation data are handled the same way for every round type.
     */
    private fun makeMatchesViewModel(
        matchesTitle: String,
        matches: MatchesEntity,
        mapTitleFunction: (match: MatchEntity) -> String,
        mapHouseClubFunction: (match: MatchEntity, house: ClubEntity) -> ClubViewModel,
        mapVisitorClubFunction: (match: MatchEntity, visitor: ClubEntity) -> ClubViewModel,
        mapShowLiveLabelFunction: (match: MatchEntity) -> Boolean
    ): MatchesViewModel {
        val matchesViewModel = mutableListOf<MatchViewModel>()

        // Sorts on the raw date string; this matches chronological order only while every string
        // follows the fixed-width "yyyy-MM-dd HH:mm:ss" layout.
        val sortedMatches = matches.matches.sortedBy { it.date }

        sortedMatches.forEach { match ->

            val title = mapTitleFunction(match)

            // first throws NoSuchElementException when no club has the match's id, so the whole
            // present call fails and nothing is posted.
            matches.clubs.first { it.id == match.homeClubId }.let { houseClub ->
                val houseModel = mapHouseClubFunction(match, houseClub)

                matches.clubs.first { it.id == match.visitingClubId }.let { visitingClub ->
                    val visitorModel = mapVisitorClubFunction(match, visitingClub)

                    // The broadcast message is used only for valid matches; a null or blank
                    // message becomes null, and any other message is upper-cased.
                    val liveMessage: String? = if(match.isValid) {
                        with(match.transmissionEntity.message) {
                            if (this == null || this.isBlank()) {
                                null
                            } else {
                                this.toUpperCase()
                            }
                        }
                    } else {
                        null
                    }

                    val showLiveLabel = mapShowLiveLabelFunction(match)

                    // The navigation data bundles the match with both resolved clubs, so the next
                    // screen needs no further lookup.
                    val viewModel = MatchViewModel(
                        title,
                        showLiveLabel,
                        houseModel,
                        visitorModel,
                        liveMessage,
                        mapNavigation(match, houseClub, visitingClub),
                        match.isValid
                    )
                    matchesViewModel.add(viewModel)

                }
            }
        }

        return MatchesViewModel(
            matchesTitle,
            matchesViewModel
        )
    }

    /**
     * For a date "2019-05-12 16:00:00" the title is the upper-cased "EEE dd/MM/yyyy" date, then
     * the upper-cased venue, then "16:00", joined by " • ".
     */
    private fun mapTitle(match: MatchEntity): String {
        val date = DateTime.format(match.date, "yyyy-MM-dd HH:mm:ss", "EEE dd/MM/yyyy")
        val hour = DateTime.format(match.date, "yyyy-MM-dd HH:mm:ss", "HH:mm")
        return String.format(TITLE_PATTERN, date.toUpperCase(), match.local.toUpperCase(), hour)
    }

    /**
     * Replaces the date part: it is empty while the match is running, so the title starts with " •
     * ". It is "HOJE" on the same calendar day and the full date otherwise.
     */
    private fun mapCurrentMatchesTitle(match: MatchEntity): String {
        val date = if (isRunning(match.date)) {
            ""
        } else {
            if (isToday(match.date)) {
                TODAY
            } else {
                DateTime.format(match.date, "yyyy-MM-dd HH:mm:ss", "EEE dd/MM/yyyy")
            }
        }

        val hour = DateTime.format(match.date, "yyyy-MM-dd HH:mm:ss", "HH:mm")
        return String.format(TITLE_PATTERN, date.toUpperCase(), match.local.toUpperCase(), hour)
    }

    private fun mapPreviousHouseClub(match: MatchEntity, house: ClubEntity): ClubViewModel {
        return ClubViewModel(
            null,
            null,
            house.shield.size60,
            match.homeScore.toString()
        )
    }

    private fun mapPreviousVisitorClub(match: MatchEntity, visitor: ClubEntity): ClubViewModel {
        return ClubViewModel(
            null,
            null,
            visitor.shield.size60,
            match.visitingScore.toString()
        )
    }

    private fun mapNextHouseClub(house: ClubEntity): ClubViewModel {
        return ClubViewModel(
            null,
            null,
            house.shield.size60,
            null
        )
    }

    private fun mapNextVisitorClub(visitor: ClubEntity): ClubViewModel {
        return ClubViewModel(
            null,
            null,
            visitor.shield.size60,
            null
        )
    }

    /**
     * Before kickoff the club shows its position (3 becomes "3º") and a "0" score. From kickoff
     * on, the position is null and the score is homeScore, or "0" when that is null.
     */
    private fun mapCurrentHouseClub(house: ClubEntity, match: MatchEntity): ClubViewModel {
        val results = match.homeResults.map { result -> mapResults(result) }
        val position = if (isFuture(match.date)) {
            String.format(POSITION, match.homeClubPosition.toString())
        } else {
            null
        }

        // isFuture is evaluated separately here and in the other two places, and each call reads
        // currentDate again.
        val score = if (isFuture(match.date)) "0" else match.homeScore?.toString() ?: "0"
        return ClubViewModel(
            results,
            position,
            house.shield.size60,
            score,
            isFuture(match.date)
        )
    }

    /**
     * Mirrors mapCurrentHouseClub, using the visiting club's results, position and score.
     */
    private fun mapCurrentVisitorClub(visitor: ClubEntity, match: MatchEntity): ClubViewModel {
        val results = match.visitingResults.map { result -> mapResults(result) }
        val position = if (isFuture(match.date)) {
            String.format(POSITION, match.visitingClubPosition.toString())
        } else {
            null
        }
        val score = if (isFuture(match.date)) "0" else match.visitingScore?.toString() ?: "0"
        return ClubViewModel(
            results,
            position,
            visitor.shield.size60,
            score,
            isFuture(match.date)
        )
    }

    /**
     * Maps each one-letter result code to a ResultViewModel; any other string, including an empty
     * one, falls back to DRAW.
     */
    private fun mapResults(result: String): ResultViewModel {
        return when (result) {
            "e" -> ResultViewModel.DRAW
            "d" -> ResultViewModel.DEFEAT
            "v" -> ResultViewModel.VICTORY
            else -> ResultViewModel.DRAW
        }
    }

    /**
     * True only when the current date is strictly before kickoff; a string that does not fit the
     * pattern makes parse throw ParseException.
     */
    private fun isFuture(dateString: String): Boolean {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val matchDate = Calendar.getInstance()
        matchDate.time = dateFormat.parse(dateString)
        val currentDate = datePicker.currentDate
        return currentDate.before(matchDate.time)
    }

    // A match counts as running from kickoff until GAME_DURATION minutes later
    private fun isRunning(dateString: String): Boolean {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val matchDate = Calendar.getInstance()
        matchDate.time = dateFormat.parse(dateString)
        // getTime returns a new Date, so initialDate keeps the kickoff time after the Calendar is
        // moved forward on the next line.
        val initialDate = matchDate.time
        matchDate.add(Calendar.MINUTE, GAME_DURATION)
        val finalDate = matchDate.time

        val currentDate = datePicker.currentDate

        // Both bounds are strict, so at exactly kickoff or exactly 95 minutes later the match is
        // not treated as running.
        return currentDate.after(initialDate) && currentDate.before(finalDate)
    }

    /**
     * Compares day, month and year fields in the default time zone, so 23:59 and 00:01 on
     * consecutive days are different days.
     */
    private fun isToday(dateString: String): Boolean {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val matchDate = Calendar.getInstance()
        val currentDate = Calendar.getInstance()
        matchDate.time = dateFormat.parse(dateString)
        currentDate.time = datePicker.currentDate
        return currentDate.get(Calendar.DAY_OF_MONTH) == matchDate.get(Calendar.DAY_OF_MONTH) &&
            currentDate.get(Calendar.MONTH) == matchDate.get(Calendar.MONTH) &&
            currentDate.get(Calendar.YEAR) == matchDate.get(Calendar.YEAR)
    }

    private fun mapNavigation(
        match: MatchEntity,
        houseClub: ClubEntity,
        visitorClub: ClubEntity
    ): MatchInfoEntity {
        return MatchInfoEntity(match, houseClub, visitorClub)
    }
}
