/*
 * Converts the pending-payment flag to and from a JSON string with Gson, so the cache layer can
 * store it.
 */
package com.selvoro.cartolafc.team.pendingpayment.serializer

import com.selvoro.cartolafc.cache.Serializer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object PendingPaymentSerializer : Serializer<Boolean> {
    override fun toJson(data: Boolean): String {
        return Gson().toJson(data)
    }

    override fun fromJson(json: String): Boolean {
        val listType = object : TypeToken<Boolean>() {}.type
        return Gson().fromJson(json, listType)
    }
}
