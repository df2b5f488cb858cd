/*
 * Registration failure carrying the server's message, typed as an IOException.
 */
package com.selvoro.cartolafc.dralelio.user.repository.service.exception

import java.io.IOException

data class TornezoUserRegistrationException(override val message: String) : IOException(message)
