/*
 * Maps the billing library's account identifiers onto the SDK's domain model, copying both fields
 * unchanged.
 */
package com.selvoro.globovendassdk.data.billing.mappers

import com.android.billingclient.api.AccountIdentifiers as BillingAccountIdentifiers
import com.selvoro.globovendassdk.domain.billing.model.AccountIdentifiers

fun BillingAccountIdentifiers.convert() =
    AccountIdentifiers(
        obfuscatedAccountId = this.obfuscatedAccountId,
        obfuscatedProfileId = this.obfuscatedProfileId
    )
