/*
 * Copies the billing library's account identifiers into the domain's own type, passing the account
 * and profile IDs through unchanged.
 */
package com.selvoro.globovendassdk.data.mappers.billing

import com.android.billingclient.api.AccountIdentifiers as AccountIdentifiersDto
import com.selvoro.globovendassdk.domain.model.billing.AccountIdentifiers

internal fun AccountIdentifiersDto.convert(): AccountIdentifiers {
    return AccountIdentifiers(
        obfuscatedAccountId = obfuscatedAccountId,
        obfuscatedProfileId = obfuscatedProfileId
    )
}
