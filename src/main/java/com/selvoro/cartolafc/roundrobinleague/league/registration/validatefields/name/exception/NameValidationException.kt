/*
 * Open base for name validation failures; subclasses may pass a message.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.validatefields.name.exception

open class NameValidationException(message: String? = null) : Exception(message)
