/*
 * Immutable value that pairs an external id and provider name with an Int icon.
 */
package account.associations

data class ExternalAssociation(
    val externalId: String,
    val externalProvider: String,
    val icon: Int
)
