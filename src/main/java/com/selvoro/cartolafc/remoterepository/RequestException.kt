package com.selvoro.cartolafc.remoterepository

/**
 * An error answer of the API: its HTTP status code and message.
 */
class RequestException(val code: Int, override val message: String) : Exception(message)
