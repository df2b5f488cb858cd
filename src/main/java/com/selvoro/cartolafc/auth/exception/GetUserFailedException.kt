/*
 * IOException subtype that forwards an optional cause, null when the caller omits it.
 */
package com.selvoro.cartolafc.auth.exception

import java.io.IOException

class GetUserFailedException(cause: Throwable? = null) : IOException(cause)
