/*
 * IOException subtype that passes the optional throwable up as its cause.
 */
package com.selvoro.cartolafc.auth.exception

import java.io.IOException

class LoginFailedException(throwable: Throwable? = null) : IOException(throwable)
