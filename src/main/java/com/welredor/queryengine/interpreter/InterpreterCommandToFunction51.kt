/*
 * Builds a less-than predicate on a single value, with the limit taken from evaluating the one
 * argument.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.interpreter.Interpreter.Lookups

internal class InterpreterCommandToFunction51(private val interpreter: Interpreter<Any>) :
    Function3<Lookups, String, List<QJson>, (Any?) -> Boolean> {

    override fun invoke(lookups: Lookups, name: String, args: List<QJson>): (Any?) -> Boolean {
        require(args.size == 1)

        // Only a Double passes this cast, so an Int, a Long or a null result fails.
        return interpreter.predicates.lessThan(
            interpreter.evaluate(lookups, args[0]) as Double
        )
    }
}
