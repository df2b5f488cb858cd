/*
 * Builds a greater-than-or-equal predicate on the resolved property names against an evaluated
 * number.
 */
package com.welredor.queryengine.interpreter

internal class InterpreterCommandToFunction33(private val interpreter: Interpreter<Any?>) :
    (Interpreter.Lookups, String, List<QJson>) -> (Any?) -> Boolean {
    override fun invoke(lookups: Interpreter.Lookups, name: String, commands: List<QJson>): (Any?) -> Boolean {
        require(commands.size == 2)
        // The threshold is evaluated first, and a non-Number result throws ClassCastException
        // before the predicate is built.
        return interpreter.predicates.propertyGreaterThanOrEqual(
            Interpreter.resolvePropertyNames(lookups, commands[0]),
            interpreter.evaluate(lookups, commands[1]) as Number
        )
    }
}
