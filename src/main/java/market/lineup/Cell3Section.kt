/*
 * Display data for a labelled value: label and colour resource ids, the value text, and a flag for
 * showing currency.
 */
package market.lineup

data class Cell3Section(
    val labelResId: Int,
    val value: String,
    val valueColorResId: Int,
    val showCurrency: Boolean
)
