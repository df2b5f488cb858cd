/*
 * Holds one optional substitution for each of five positions: striker, midfielder, wingback,
 * fullback and goalkeeper. Any of them may be null.
 */
package prironex

data class MineLiaSubstitutionsViewModel(
    val strikerSubstitutionViewModel: MineLiaSubstitutionViewModel?,
    val midfielderSubstitutionViewModel: MineLiaSubstitutionViewModel?,
    val wingbackSubstitutionViewModel: MineLiaSubstitutionViewModel?,
    val fullbackSubstitutionViewModel: MineLiaSubstitutionViewModel?,
    val goalkeeperSubstitutionViewModel: MineLiaSubstitutionViewModel?
)
