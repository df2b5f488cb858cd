/*
 * Reads the season of the last mounted lineup from the preferences table, or returns null if none
 * is stored.
 */
package br.com.ralratro.cartolafc.dashboard.repository.service

import com.selvoro.cartolafc.room.AppDatabase

suspend fun DashboardServiceImpl.getLastMountedSeason(): Int? {
    // Throws when AppDatabase has not been initialized.
    val database = AppDatabase.instance
        ?: throw IllegalStateException("Must initialize AppDatabase on Application")
    return database.preferenceDao().get("PREFERENCES_LAST_LINEUP_MOUNTED_SEASON_KEY")?.value
}
