/*
 * Rejects a JSON object given as a cutoff, always returning the same fixed Error message.
 */
package com.welredor.queryengine.state

import com.welredor.queryengine.state.Outcome.Error
import kotlinx.serialization.json.JsonObject

internal object ParseFromCutoff5 : (JsonObject) -> Outcome<StateNode> {
    override fun invoke(obj: JsonObject): Outcome<StateNode> {
        return Error("{bad cutoff}")
    }
}
