package com.selvoro.cartolafc.cache

/**
 * Strings from toJson are read back with fromJson, so the two must agree.
 */
interface Serializer<T> {

    fun fromJson(json: String): T

    fun toJson(data: T): String
}
