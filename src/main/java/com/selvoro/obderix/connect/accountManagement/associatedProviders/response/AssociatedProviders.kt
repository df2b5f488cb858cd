/*
 * Bundles a list of Provider entries into a single response object.
 */
package com.selvoro.obderix.connect.accountManagement.associatedProviders.response

import androidx.annotation.Keep

@Keep
data class AssociatedProviders(
    val providers: List<Provider>
)
