/*
 * Lists the account's links to external providers, one entry per association.
 */
package com.selvoro.obderix.connect.accountManagement.associatedAccounts.response

import androidx.annotation.Keep

@Keep
data class AssociatedAccounts(
    val externalAssociations: List<ExternalAssociation>
)
