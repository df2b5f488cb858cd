/*
 * Price filter state: bounds default to 0 and 25, selected slider values are mutable, and the
 * threshold is optional.
 */
package app.items2

internal data class ItemPriceFilterViewModel(
    val min: Int = 0,
    val max: Int = 25,
    var selectedMin: Float,
    var selectedMax: Float,
    val sliderEnabled: Boolean,
    var priceCheckboxEnabled: Boolean,
    val threshold: Float?
)
