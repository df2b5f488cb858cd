/*
 * Parses each visited JSON value with parseState into the shared output map under its key, so a
 * repeated key replaces the earlier entry.
 */
package com.welredor.queryengine.state

import kotlinx.serialization.json.JsonElement

internal class ParseUnboundedStringGroup1(private val output: HashMap<String, CRDTState>) : (String, JsonElement) -> Unit {
    override fun invoke(s: String, jsonElement: JsonElement) {
        output.put(s, parseState(jsonElement))
    }
}
