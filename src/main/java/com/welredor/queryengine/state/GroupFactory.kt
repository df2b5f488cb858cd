package com.welredor.queryengine.state

import kotlinx.serialization.json.JsonObject

/* Enables us to convert to an appropriate group type */
internal interface GroupFactory<K> {
    /**
     * n is the digit limit from parseGroup, which is 1 when no digits are given.
     */
    fun countLimitGroup(n: Int, key: K, json: JsonObject): GroupState
    fun boundedGroup(n: Int, key: K, json: JsonObject): GroupState
    fun unboundedGroup(key: K, json: JsonObject): GroupState
}
