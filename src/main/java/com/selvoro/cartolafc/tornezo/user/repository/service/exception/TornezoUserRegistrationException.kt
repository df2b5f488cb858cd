/*
 * A data-class IOException carrying a message, so IOException catch blocks also catch it.
 */
package com.selvoro.cartolafc.tornezo.user.repository.service.exception

import java.io.IOException

data class TornezoUserRegistrationException(override val message: String) : IOException(message)
