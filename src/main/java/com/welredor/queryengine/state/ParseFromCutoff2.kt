/*
 * Handles a string cutoff by passing that string to parseGroup with StringGroupFactory and the
 * stored commands, command string and object, then wrapping the result in Value2.
 */
package com.welredor.queryengine.state

import com.welredor.queryengine.state.Outcome.Value2
import kotlinx.serialization.json.JsonObject

internal class ParseFromCutoff2(private val primitiveCommands: PrimitiveCommands?, private val groupCmdString: String, private val obj: JsonObject) : (String) -> Outcome<StateNode> {
    override fun invoke(string: String): Outcome<StateNode> {
        return Value2(parseGroup(string, primitiveCommands, groupCmdString, obj, StringGroupFactory))
    }
}
