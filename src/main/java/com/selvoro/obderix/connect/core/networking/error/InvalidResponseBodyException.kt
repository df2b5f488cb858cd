package com.selvoro.obderix.connect.core.networking.error

/**
 * A body that could not be read or serialised as the expected JSON.
 */
class InvalidResponseBodyException : Exception("Invalid response body")
