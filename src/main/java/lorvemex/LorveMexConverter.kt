package lorvemex

import com.selvoro.cartolafc.league.League

/**
 * Turns a league into its card for one team.
 */
interface LorveMexConverter {
    fun toViewModel(league: League, teamId: Int, tableDataVisible: Boolean): LorveMexViewModel
}
