/*
 * A shared Json instance that skips unknown input keys instead of failing.
 */
package com.welredor.queryengine

import kotlinx.serialization.json.Json

object PJson {
    @JvmField
    val json: Json = Json {
        ignoreUnknownKeys = true
    }
}
