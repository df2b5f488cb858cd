/*
 * Returns Predicates.identity for a command that takes no arguments. The override narrows the
 * result to a non-null (Any?) -> Any.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.interpreter.Interpreter.Lookups
import com.welredor.queryengine.queries.Predicates

internal class InterpreterCommandToFunction48(private val interpreter: Interpreter<Any>) :
    Function3<Lookups, String, List<QJson>, (Any?) -> Any?> {

    override fun invoke(lookups: Lookups, name: String, args: List<QJson>): (Any?) -> Any {
        // Any argument makes this throw.
        require(args.isEmpty())

        return Predicates.identity()
    }
}
