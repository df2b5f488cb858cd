package com.selvoro.globovendassdk.data.billing.mappers

import com.selvoro.globovendassdk.domain.billing.model.AccountIdentifiers as BillingAccountIdentifiers
import com.selvoro.globovendassdk.domain.billing.model.AccountIdentifiers

fun BillingAccountIdentifiers.convert() =
    AccountIdentifiers(
        externalAccountId = this.obfuscatedAccountId,
        externalProfileId = this.obfuscatedProfileId
    )
