/*
 * Exception whose message defaults to "Invalid Device Token" when none is given.
 */
package com.selvoro.obderix.connect.core.networking.error

class InvalidDeviceTokenException(
    override val message: String = "Invalid Device Token"
) : Exception()
