/*
 * Restates JsonCache's two conversions between T and JSON text as abstract members.
 */
package com.selvoro.cartolafc.cache

interface Serializer<T> : JsonCache<T> {

    override fun fromJson(json: String): T

    override fun toJson(data: T): String
}
