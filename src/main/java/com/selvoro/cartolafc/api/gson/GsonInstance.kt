package com.selvoro.cartolafc.api.gson

import com.google.gson.Gson

/**
 * The one Gson that the JSON caches and the API's error parsers share.
 */
object GsonInstance {
    val instance: Gson = Gson()
}
