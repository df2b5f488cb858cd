/*
 * Pairs an athlete sort order with its selected and locked flags.
 */
package athlete.assortment

import app.sorting.AthleteSortOrder

data class AthleteAssortmentViewModel(
    val assortment: AthleteSortOrder,
    val isSelected: Boolean,
    val isLocked: Boolean
)
