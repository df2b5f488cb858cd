/*
 * Holds the league for settings, or null by default.
 */
package app.settings2

import com.selvoro.cartolafc.league.League

data class SettingsViewModel(val league: League? = null)
