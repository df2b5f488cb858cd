/*
 * Builds the league view model from a League, the viewing team id and whether table data is
 * visible. The member count becomes text, and the president flag is set when the league's owner
 * team equals the given team id. The phase text and the optional champion text are chosen by the
 * two helpers from the raffle state, the phase code and the winner.
 */
package lorvemex

import com.selvoro.cartolafc.league.League

internal object LorveMexMapper : LorveMexConverter {

    override fun toViewModel(league: League, teamId: Int, tableDataVisible: Boolean): LorveMexViewModel {
        return LorveMexViewModel(
            league.id,
            league.trophy.pngUrl,
            league.name,
            league.slug,
            league.totalMembers.toString(),
            league.isWithoutCaptain,
            isLeagueAdministratedBy(league, teamId),
            mapPhaseTextRes(league, tableDataVisible),
            mapClassificationRes(league, teamId, tableDataVisible)
        )
    }

    private fun isLeagueAdministratedBy(
        league: League,
        ownerTeamId: Int
    ): Boolean {
        // A null ownerTeamId never matches, so a league without an owner never sets the flag.
        return league.ownerTeamId != null && league.ownerTeamId == ownerTeamId
    }

    private fun mapPhaseTextRes(league: League, tableDataVisible: Boolean): Int {
        // A null isRaffled counts as not raffled and shows the registration text.
        return if (league.isRaffled == true) {
            // With table data visible the phase code is ignored, for example "Q" still yields the
            // played text.
            if (tableDataVisible) {
                R.string.league_adv_played
            } else {
                // Phase codes of the knockout league; "F", "T" and unknown codes share the default text
                when (league.phaseType) {
                    "O" -> R.string.league_adv_round_of_16
                    "P" -> R.string.league_adv_1st_round
                    "Q" -> R.string.league_adv_quarter_final
                    "S" -> R.string.league_adv_semi_final
                    else -> R.string.league_adv_final
                }
            }
        } else {
            R.string.league_adv_registration
        }
    }

    // Shown when results are visible, the team is not out, and the team is the winner
    private fun mapClassificationRes(league: League, teamId: Int, tableDataVisible: Boolean): Int? {
        val winner = league.winner
        // A null winner, or an eliminated team, always gives null.
        return if (!league.eliminatedTeam && tableDataVisible && winner != null && winner.id == teamId) {
            R.string.champion
        } else {
            null
        }
    }
}
