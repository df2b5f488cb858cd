/*
 * Wraps a list of ExternalAssociation values as one immutable value with no behaviour of its own.
 */
package account.associations

data class AssociatedAccounts(
    val externalAssociations: List<ExternalAssociation>
)
