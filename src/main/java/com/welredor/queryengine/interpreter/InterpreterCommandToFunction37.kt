/*
 * Builds a predicate from exactly two arguments. The first becomes property names and the second
 * becomes a literal, and propertyMatchesLiteral takes them with the literal first.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.interpreter.Interpreter.Lookups

internal class InterpreterCommandToFunction37(private val interpreter: Interpreter<Any>) :
    Function3<Lookups, String, List<QJson>, (Any?) -> Boolean> {

    override fun invoke(lookups: Lookups, name: String, args: List<QJson>): (Any?) -> Boolean {
        // Any argument count other than two throws IllegalArgumentException before anything is
        // resolved.
        require(args.size == 2)

        // Property names are resolved before the literal.
        val propertyNames = Interpreter.resolvePropertyNames(lookups, args[0])
        return interpreter.predicates.propertyMatchesLiteral(
            Interpreter.resolveLiteral(lookups, args[1]),
            propertyNames
        )
    }
}
