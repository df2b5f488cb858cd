package lorvemex

import com.selvoro.cartolafc.league.League

/**
 * Turns a knockout league into its card for the given team; tableDataVisible tells whether the
 * league's results already show.
 */
interface LorveMexConverter {
    fun toViewModel(league: League, teamId: Int, tableDataVisible: Boolean): LorveMexViewModel
}
