/*
 * Holds query states by key and encodes the whole map to a JSON string with default Json settings.
 */
package com.welredor.queryengine.queries

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class QueryStateMap(
    val queryStates: Map<String, QueryState>,
) {
    fun toJson(): String {
        return Json.encodeToString(queryStates)
    }
}
