/*
 * Pairs two nullable account identifier strings; either may be absent.
 */
package com.selvoro.globovendassdk.domain.billing.model

data class AccountIdentifiers(
    val obfuscatedAccountId: String?,
    val obfuscatedProfileId: String?
)
