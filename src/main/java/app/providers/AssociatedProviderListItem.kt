/*
 * Row data for an associated provider, with mutable expansion state that starts collapsed.
 */
package app.providers

data class AssociatedProviderListItem(
    val name: String,
    val message: String,
    val imageUrl: String,
    val associationDate: String,
    var isExpanded: Boolean = false
)
