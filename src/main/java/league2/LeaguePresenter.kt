package league2

import androidx.lifecycle.MutableLiveData
import app.league.LeagueRoundItems
import participants.LeagueNumberOfParticipants
import participants.NumberOfParticipantsOptions
import round.Round

/**
 * The registration form's participant counts: the options for each turn, built from the rounds
 * left from the current one, and the selected count.
 */
class LeaguePresenter : LeagueInfoListener {

    val numberOfParticipantsOptions = MutableLiveData<NumberOfParticipantsOptions>()

    val durationMessages = MutableLiveData<LeagueNumberOfParticipants?>()

    override fun showLeagueDetails(currentRound: Int, rounds: List<Round>) {
        // A league starts on the current round; with no such round there is nothing to offer.
        val start = rounds.firstOrNull { it.roundId == currentRound } ?: return
        val roundsLeft = rounds.size - rounds.indexOf(start)
        // n teams play n - 1 rounds a turn, so the rounds left bound the count of each turn.
        @Suppress("UNCHECKED_CAST")
        numberOfParticipantsOptions.value = NumberOfParticipantsOptions(
            LeagueRoundItems.buildRoundItems(roundsLeft + 1, 1, start, rounds) as List<LeagueNumberOfParticipants>,
            LeagueRoundItems.buildRoundItems(roundsLeft / 2 + 1, 2, start, rounds) as List<LeagueNumberOfParticipants>
        )
    }

    override fun selectNumberOfParticipants(count: Int) {
        durationMessages.value = LeagueNumberOfParticipants(count.toString(), "", count)
    }
}
