/*
 * Open base for description validation failures, carrying an optional message.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.validatefields.description.exception

open class DescriptionValidationException(message: String? = null) : Exception(message)
