/*
 * Handles the cutoff case with no argument by parsing the group from obj with a null cutoff and
 * NumericGroupFactory, always returning Value2.
 */
package com.welredor.queryengine.state

import com.welredor.queryengine.state.Outcome.Value2
import kotlinx.serialization.json.JsonObject

internal class ParseFromCutoff1(private val primitiveCommands: PrimitiveCommands?, private val groupCmdString: String, private val obj: JsonObject) : () -> Outcome<StateNode> {
    override fun invoke(): Outcome<StateNode> {
        return Value2(parseGroup(null, primitiveCommands, groupCmdString, obj, NumericGroupFactory))
    }
}
