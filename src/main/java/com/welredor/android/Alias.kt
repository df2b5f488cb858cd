package com.welredor.android

/**
 * One identity of the user: the id and the system that gave it.
 */
data class Alias(val type: String, val id: String) {
    companion object {
        @JvmStatic
        fun create(type: String, id: String) = Alias(type, id)
    }
}
