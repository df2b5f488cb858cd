/*
 * Holds one recorded event and lets a query engine read it by path. evaluateMulti answers
 * top-level field names using their JSON key spellings, and passes longer "properties" paths to
 * evaluateSingle.
 */
package com.welredor.android.engine.model

import com.welredor.queryengine.NamedQuery
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NativeEvent(
    @get:JvmName("name") val name: String,
    val properties: Map<String, Any?>,
    val time: Long,
    @Json(name = "session_id") val sessionId: String?,
    @Json(name = "view_id") val viewId: String?,
) : NamedQuery<Any?> {
    override fun getName(): String = name

    // Walks the path through nested property maps
    override fun evaluateSingle(path: List<String>): Any? {
        // An empty path returns the whole properties map. Each segment looks up the current map,
        // so on {a: {b: 1}} the path [a, b] gives 1, and [a, b, c] gives null.
        var current: Any? = properties

        path.forEach { part ->
            current =
                when (current) {
                    is Map<*, *> -> (current as Map<*, *>).get(part)
                    else -> null
                }

            // A missing key and a stored null both stop the walk here.
            if (current == null) {
                return null
            }
        }

        return current
    }

    override fun evaluateMulti(path: List<String>): Any? {
        // Only paths under "properties" go deeper. ["properties", "user", "id"] becomes
        // evaluateSingle(["user", "id"]), and an empty path falls through to null.
        if (path.size == 1) {
            return when (path.first()) {
                "name" -> name
                "properties" -> properties
                "time" -> time
                "view_id" -> viewId
                "session_id" -> sessionId
                else -> null
            }
        } else if (path.size > 1 && path.first() == "properties") return evaluateSingle(path.drop(1))

        return null
    }
}
