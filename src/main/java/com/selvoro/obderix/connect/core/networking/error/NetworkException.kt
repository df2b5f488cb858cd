package com.selvoro.obderix.connect.core.networking.error

import java.io.IOException

/**
 * A request that got no HTTP response at all.
 */
class NetworkException(cause: IOException) : Exception(cause)
