/*
 * Carries an already formatted price string, which the header exposes as its subtitle.
 */
package market.lineup

data class LineupPriceSection(val price: String)
