/*
 * Saves the current season as a preference row under the last-lineup-mounted-season key, through
 * the preference DAO of the shared AppDatabase.
 */
package br.com.ralratro.cartolafc.dashboard.repository.service

import com.selvoro.cartolafc.room.AppDatabase
import preferences.PreferenceVO

internal class UpdateLastMountedSeasonAction(
    private val mImpl: DashboardServiceImpl,
    private val currentSeason: Int
) {
    suspend fun run() {
        // If AppDatabase has not been set up before this runs, it throws IllegalStateException and
        // writes nothing.
        val database = AppDatabase.instance
            ?: throw IllegalStateException("Must initialize AppDatabase on Application")
        val preferenceDao = database.preferenceDao()
        preferenceDao.insert(
            PreferenceVO(
                "PREFERENCES_LAST_LINEUP_MOUNTED_SEASON_KEY",
                currentSeason
            )
        )
    }
}
