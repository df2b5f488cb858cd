/*
 * Pairs an external provider with the account's identifier at that provider.
 */
package com.selvoro.obderix.connect.accountManagement.associatedAccounts.response

import androidx.annotation.Keep

@Keep
data class ExternalAssociation(
    val externalProvider: ExternalAccountProvider,
    val externalId: String,
)
