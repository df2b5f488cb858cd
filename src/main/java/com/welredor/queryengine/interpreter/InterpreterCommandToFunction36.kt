/*
 * Resolves the first argument to a literal through the lookups and returns the predicate that
 * matchesLiteral builds from it. The name and any later arguments go unused.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.interpreter.Interpreter.Lookups

internal class InterpreterCommandToFunction36(private val interpreter: Interpreter<Any>) :
    Function3<Lookups, String, List<QJson>, (Any?) -> Boolean> {

    override fun invoke(lookups: Lookups, name: String, args: List<QJson>): (Any?) -> Boolean =
        interpreter.predicates.matchesLiteral(Interpreter.resolveLiteral(lookups, args[0]))
}
