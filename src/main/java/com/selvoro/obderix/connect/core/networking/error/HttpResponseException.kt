package com.selvoro.obderix.connect.core.networking.error

import okhttp3.Response

/**
 * A response whose status is not 2xx; the response is kept so callers can map its code and body.
 */
class HttpResponseException(val response: Response) : Exception("HTTP ${response.code}")
