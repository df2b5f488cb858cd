/*
 * Signals a failed creation. Read errorMessage, because the inherited message stays null.
 */
package com.selvoro.cartolafc.dralelio.dralelio.repository.exception

import java.io.IOException

data class DralelioCreationException(val errorMessage: String) : IOException()
