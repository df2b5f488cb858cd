/*
 * Pairs the display models of the outgoing and incoming athlete in one substitution.
 */
package prironex

data class MineLiaSubstitutionViewModel(
    val switchedOutAthleteModel: AthleteViewModel,
    val switchedInAthleteModel: AthleteViewModel
)
