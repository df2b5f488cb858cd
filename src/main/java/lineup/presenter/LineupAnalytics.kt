package lineup.presenter

import com.selvoro.cartolafc.lineup.repository.LineUpOutput
import com.selvoro.cartolafc.team.team.Team

/**
 * Told by ProfileController which team the profile shows once its lineup is loaded.
 */
interface LineupAnalytics {
    fun trackProfile(team: Team?, lineUp: LineUpOutput)
}
