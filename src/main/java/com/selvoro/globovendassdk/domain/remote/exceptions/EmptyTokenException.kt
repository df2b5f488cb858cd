/*
 * Plain Exception subclass holding only the given message, with no extra fields.
 */
package com.selvoro.globovendassdk.domain.remote.exceptions

class EmptyTokenException(message : String) : Exception(message)
