/*
 * Serves as a no-argument function yielding a StringBuilder, and keeps the EntitlementsNetwork it
 * was constructed with.
 */
package com.selvoro.obderix.connect.entitlements.networking

internal class EntitlementsConfigurationHost(private val entitlementsNetwork: EntitlementsNetwork) :
    () -> StringBuilder {

    override fun invoke(): StringBuilder {
        throw NullPointerException()
    }
}
