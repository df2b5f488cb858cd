package com.welredor.queryengine

import kotlinx.serialization.json.k_2
import kotlinx.serialization.json.l_2

object PJson {
    /**
     * One shared instance, exposed to Java callers as a plain static field.
     */
    @JvmField
    val json: k_2 = l_2.a {
        c = true
    }
}
