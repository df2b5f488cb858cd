/*
 * Holds one provider's id, slug, name, message, image URL and association date as an immutable,
 * kept record.
 */
package com.selvoro.obderix.connect.accountManagement.associatedProviders.response

import androidx.annotation.Keep
import java.util.Date

@Keep
data class Provider(
    val id: String,
    val slug: String,
    val name: String,
    val message: String,
    val imageUrl: String,
    val associationDate: Date
)
