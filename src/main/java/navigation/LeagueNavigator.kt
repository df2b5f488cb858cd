package navigation

import android.app.Activity

/**
 * Opens the league screens a deep link names: a head-to-head by id (for a result) and a league by slug.
 */
interface LeagueNavigator {
    fun openLordeTia(id: Int, activity: Activity, requestCode: Int)
    fun openLeague(activity: Activity, slug: String)
}
