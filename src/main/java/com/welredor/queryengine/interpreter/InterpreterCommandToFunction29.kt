/*
 * Builds an equality predicate on the resolved property names against a literal value.
 */
package com.welredor.queryengine.interpreter

internal class InterpreterCommandToFunction29(private val interpreter: Interpreter<Any?>) :
    (Interpreter.Lookups, String, List<QJson>) -> (Any?) -> Boolean {
    override fun invoke(lookups: Interpreter.Lookups, name: String, commands: List<QJson>): (Any?) -> Boolean {
        require(commands.size == 2)
        // The second argument is cast to a primitive literal rather than evaluated, so an
        // expression in that slot throws ClassCastException.
        return interpreter.predicates.propertyEquals(
            Interpreter.resolvePropertyNames(lookups, commands[0]),
            commands[1] as QJson.QPrimitive
        )
    }
}
