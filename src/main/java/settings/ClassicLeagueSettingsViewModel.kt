package settings

/**
 * The classic league's settings entry: shown in the toolbar only when [leagueSlug] is set, that is
 * when the user owns the league.
 */
data class ClassicLeagueSettingsViewModel(val leagueSlug: String?)
