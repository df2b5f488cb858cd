/*
 * Groups a title with a required starter model and substitutes, which may be null.
 */
package lineup.viewmodel

data class TransactionViewModel(
    val title: String,
    val starter: StarterViewModel,
    val substitutes: SubstitutesViewModel?,
)
