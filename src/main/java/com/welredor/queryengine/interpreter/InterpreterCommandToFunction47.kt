/*
 * Returns Predicates.alwaysTrue for a command that takes no arguments. The interpreter, lookups
 * and name are unused.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.interpreter.Interpreter.Lookups
import com.welredor.queryengine.queries.Predicates

internal class InterpreterCommandToFunction47(private val interpreter: Interpreter<Any>) :
    Function3<Lookups, String, List<QJson>, (Any?) -> Boolean> {

    override fun invoke(lookups: Lookups, name: String, args: List<QJson>): (Any?) -> Boolean {
        // Passing any argument throws IllegalArgumentException.
        require(args.isEmpty())

        return Predicates.alwaysTrue()
    }
}
