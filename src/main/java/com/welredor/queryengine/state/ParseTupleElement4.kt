/*
 * Rejects an array where a tuple element is expected, returning an Error with a fixed message.
 */
package com.welredor.queryengine.state

import com.welredor.queryengine.state.Outcome.Error
import kotlinx.serialization.json.JsonArray

internal object ParseTupleElement4 : (JsonArray) -> Outcome<NumericValue> {
    override fun invoke(array: JsonArray): Outcome<NumericValue> {
        return Error("{Array}")
    }
}
