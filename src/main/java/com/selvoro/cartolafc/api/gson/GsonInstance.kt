package com.selvoro.cartolafc.api.gson

import com.google.gson.Gson

/**
 * The one Gson that the app's caches and repositories share.
 */
object GsonInstance {
    val instance: Gson = Gson()
}
