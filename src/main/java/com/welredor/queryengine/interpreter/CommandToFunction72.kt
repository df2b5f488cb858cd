/*
 * Evaluates its single argument to a number and returns the predicate that predicates.equalTo
 * builds for it.
 */
package com.welredor.queryengine.interpreter

internal class CommandToFunction72(private val interpreter: Interpreter<Any>) : (Interpreter.Lookups, String, List<QJson>) -> (Any) -> Boolean {
    override fun invoke(lookups: Interpreter.Lookups, name: String, args: List<QJson>): (Any) -> Boolean {
        // Any count other than one throws IllegalArgumentException.
        require(args.size == 1)

        val value = interpreter.evaluate(lookups, args[0]) as Number

        return interpreter.predicates.equalTo(value)
    }
}
