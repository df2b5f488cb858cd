/*
 * Lists the one-time dialogs whose shown state is tracked, each carrying the string key it is
 * stored under.
 */
package com.selvoro.cartolafc.dialog.flags.entity

/**
 * Storage uses value rather than the constant name, so changing a value string makes the store
 * treat that flag as never seen.
 */
enum class FlagId(val value: String) {
    ONBOARDING_NEWS(value = "ONBOARDING_NEWS_2024"),
    ONBOARDING(value = "ONBOARDING_2024"),
    LINEUP_SUBSTITUTES_REMOVED(value = "LINEUP_SUBSTITUTES_REMOVED_2024"),
    LINEUP_SCOUTS_CHANGED(value = "LINEUP_SCOUTS_CHANGED_2024"),
    GAMIFICATION_NEWS(value = "GAMIFICATION_NEWS_2024"),
    GAMIFICATION_SHOW_FEEDBACK(value = "GAMIFICATION_SHOW_FEEDBACK__2024"),
    LEAGUE_WITHOUT_CAPTAIN_NEWS(value = "LEAGUE_WITHOUT_CAPTAIN_NEWS_2024")
}
