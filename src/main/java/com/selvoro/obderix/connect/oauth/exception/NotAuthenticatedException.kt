package com.selvoro.obderix.connect.oauth.exception

/**
 * No signed-in user: no tokens are stored, or the service refused them.
 */
class NotAuthenticatedException(message: String? = null) : Exception(message)
