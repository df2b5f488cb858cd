/*
 * Handles a numeric cutoff by passing that NumericValue to parseGroup with NumericGroupFactory and
 * the stored commands, command string and object, returning the group as Value2.
 */
package com.welredor.queryengine.state

import com.welredor.queryengine.state.Outcome.Value2
import kotlinx.serialization.json.JsonObject

internal class ParseFromCutoff3(private val primitiveCommands: PrimitiveCommands?, private val groupCmdString: String, private val obj: JsonObject) : (NumericValue) -> Outcome<StateNode> {
    override fun invoke(numericValue: NumericValue): Outcome<StateNode> {
        return Value2(parseGroup(numericValue, primitiveCommands, groupCmdString, obj, NumericGroupFactory))
    }
}
