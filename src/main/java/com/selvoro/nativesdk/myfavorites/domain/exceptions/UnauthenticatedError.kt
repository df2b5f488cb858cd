/*
 * Exception that carries only a message, with no cause or extra fields.
 */
package com.selvoro.nativesdk.myfavorites.domain.exceptions

class UnauthenticatedError(message: String) : Exception(message)
