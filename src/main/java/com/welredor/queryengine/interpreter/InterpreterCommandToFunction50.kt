/*
 * Builds a greater-than-or-equal predicate on a single value. The bound is the one argument,
 * evaluated by the interpreter.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.interpreter.Interpreter.Lookups

internal class InterpreterCommandToFunction50(private val interpreter: Interpreter<Any>) :
    Function3<Lookups, String, List<QJson>, (Any?) -> Boolean> {

    override fun invoke(lookups: Lookups, name: String, args: List<QJson>): (Any?) -> Boolean {
        require(args.size == 1)

        // The evaluated bound must be a boxed Double; an integer result throws ClassCastException.
        return interpreter.predicates.greaterThanOrEqual(
            interpreter.evaluate(lookups, args[0]) as Double
        )
    }
}
