package com.selvoro.globovendassdk.domain.model.billing

/**
 * Contains the identifiers of the user in your system using your app.
 *
 * @param obfuscatedAccountId An optional obfuscated identifier of the user's account.
 * It may be null.
 *
 * @param obfuscatedProfileId An optional obfuscated identifier of the user's profile.
 * It may be null.
 */
data class AccountIdentifiers internal constructor(
    val obfuscatedAccountId: String?,
    val obfuscatedProfileId: String?
)
