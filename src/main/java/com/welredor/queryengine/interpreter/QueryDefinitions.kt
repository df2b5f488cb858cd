/*
 * Holds the decoded top-level bundle of named queries as FunctionCall trees plus their lookup
 * tables. The two nullable lookups default to null when their keys are absent from the input.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.interpreter.QJson.FunctionCall
import kotlinx.serialization.Serializable

@Serializable
data class QueryDefinitions(
    val queries: Map<String, FunctionCall>,
    val literalsLookup: List<String>,
    val eventsLookup: List<String>,
    val propertiesLookup: List<List<String>>,
    val ahoCorasickLookup: List<List<Map<String, Int>>>? = null,
    val eventSegments: Map<String, List<String>>,
    val stateSyncReplays: List<String>,
    val subexpressionsLookup: List<QJson>? = null,
)
