/*
 * Contract for reading and writing boolean flags by string key.
 */
package com.selvoro.cartolafc.dialog.flags.storage

interface FlagStorage {

    fun get(key: String): Boolean
    fun set(key: String, value: Boolean)
}
