/*
 * An IOException whose text lives in errorMessage; its own message stays null.
 */
package com.selvoro.cartolafc.tornezo.dralelio.repository.exception

import java.io.IOException

data class DralelioCreationException(
	val errorMessage: String
) : IOException()
