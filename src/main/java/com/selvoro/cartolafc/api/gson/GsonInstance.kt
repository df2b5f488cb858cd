package com.selvoro.cartolafc.api.gson

import com.google.gson.Gson

/**
 * The one Gson that the API's error bodies and cached models are read and written with.
 */
object GsonInstance {
    @JvmStatic
    val instance: Gson = Gson()
}
