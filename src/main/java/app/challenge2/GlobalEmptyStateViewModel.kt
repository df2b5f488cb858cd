/*
 * Wraps an optional advertisement item, which defaults to null when omitted.
 */
package app.challenge2

import advertisement.AdItem

data class GlobalEmptyStateViewModel(
    val advertisementViewModel: AdItem? = null,
)
