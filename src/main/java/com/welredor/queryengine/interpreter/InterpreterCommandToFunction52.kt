/*
 * Builds a less-than-or-equal predicate whose bound comes from evaluating the single argument.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.interpreter.Interpreter.Lookups

internal class InterpreterCommandToFunction52(private val interpreter: Interpreter<Any>) :
    Function3<Lookups, String, List<QJson>, (Any?) -> Boolean> {

    override fun invoke(lookups: Lookups, name: String, args: List<QJson>): (Any?) -> Boolean {
        require(args.size == 1)

        // The evaluated bound must be a Double rather than any other Number, or the cast throws.
        return interpreter.predicates.lessThanOrEqual(
            interpreter.evaluate(lookups, args[0]) as Double
        )
    }
}
