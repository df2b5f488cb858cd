/*
 * Rejects an array given as a cutoff, returning the same fixed Error whatever the array holds.
 */
package com.welredor.queryengine.state

import com.welredor.queryengine.state.Outcome.Error
import kotlinx.serialization.json.JsonArray

internal object ParseFromCutoff4 : (JsonArray) -> Outcome<StateNode> {
    override fun invoke(array: JsonArray): Outcome<StateNode> {
        return Error("{bad cutoff}")
    }
}
