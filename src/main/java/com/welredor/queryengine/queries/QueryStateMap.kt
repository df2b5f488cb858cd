package com.welredor.queryengine.queries

import app.webview.ApiCallback
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class QueryStateMap(
    val queryStates: Map<String, QueryState>,
) : ApiCallback() {
    /**
     * Only queryStates is encoded, as a JSON object keyed by the map's keys.
     */
    fun toJson(): String {
        return Json.encodeToString(queryStates)
    }
}
