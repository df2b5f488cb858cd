/*
 * Describes a current-round scouts section with title, subtitle, list items, a team-button flag
 * and an optional footer bundle, in two variants that share one base. Equality, hashing and string
 * form are defined once in the base and made final, so both variants are judged by the same four
 * fields. The footer is left out of hashCode and toString as well.
 */
package app.athletes.ui

import matches.section.ClubComparisonNavigationBundle

sealed class CurrentRoundScoutsViewModel(
    val title: String,
    val subtitle: String,
    val items: List<Any>,
    val showTeamButton: Boolean,
    val footer: ClubComparisonNavigationBundle?){

    class FirstVariant(title: String,
                       subtitle: String,
                       items: List<Any>,
                       showTeamButton: Boolean,
                       footer: ClubComparisonNavigationBundle?)
        : CurrentRoundScoutsViewModel(title, subtitle, items, showTeamButton, footer)

    class SecondVariant(title: String,
                        subtitle: String,
                        items: List<Any>,
                        showTeamButton: Boolean,
                        footer: ClubComparisonNavigationBundle?)
        : CurrentRoundScoutsViewModel(title, subtitle, items, showTeamButton, footer)

    // The footer takes no part in equality
    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        /**
         * Comparing runtime classes keeps a FirstVariant from equaling a SecondVariant even when
         * every field matches.
         */
        if (javaClass != other?.javaClass) return false
        other as CurrentRoundScoutsViewModel
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        /**
         * List equality checks size and then each element with its own equals.
         */
        if (items != other.items) return false
        return showTeamButton == other.showTeamButton
    }

    /**
     * Uses the same four fields as equals, so equal instances hash alike; changing only the footer
     * changes neither result.
     */
    final override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + showTeamButton.hashCode()
        return result
    }

    final override fun toString(): String {
        return "CurrentRoundScoutsViewModel(title='$title', subtitle='$subtitle', items=$items, showTeamButton=$showTeamButton)"
    }

}
