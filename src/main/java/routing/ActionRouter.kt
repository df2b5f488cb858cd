package routing

import android.content.Context
import com.selvoro.cartolafc.matches.matches.repository.Match

/**
 * Opens the clubs' comparison of a match; the app's navigator does it.
 */
interface ActionRouter {
    fun openClubsComparisonForMatch(context: Context, round: Int?, match: Match)
}
