/*
 * Builds an inequality predicate on the resolved property names against a literal value.
 */
package com.welredor.queryengine.interpreter

internal class InterpreterCommandToFunction31(private val interpreter: Interpreter<Any?>) :
    (Interpreter.Lookups, String, List<QJson>) -> (Any?) -> Boolean {
    override fun invoke(lookups: Interpreter.Lookups, name: String, commands: List<QJson>): (Any?) -> Boolean {
        require(commands.size == 2)
        // The comparison value is cast directly to a primitive literal, not evaluated, so anything
        // else throws ClassCastException.
        return interpreter.predicates.propertyNotEquals(
            Interpreter.resolvePropertyNames(lookups, commands[0]),
            commands[1] as QJson.QPrimitive
        )
    }
}
