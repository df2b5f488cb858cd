/*
 * Rejects a JSON object where a tuple element is expected, returning an Error with a fixed message
 * regardless of its content.
 */
package com.welredor.queryengine.state

import com.welredor.queryengine.state.Outcome.Error
import kotlinx.serialization.json.JsonObject

internal object ParseTupleElement5 : (JsonObject) -> Outcome<NumericValue> {
    override fun invoke(obj: JsonObject): Outcome<NumericValue> {
        return Error("{object}")
    }
}
