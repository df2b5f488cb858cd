/*
 * Builds a membership predicate with propertyInLiteral. It takes property names from the first
 * argument and a literal resolved through the lookups from the second.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.ParamsEvaluator
import com.welredor.queryengine.interpreter.Interpreter.Lookups

internal class InterpreterCommandToFunction46(private val interpreter: Interpreter<Any>) :
    Function3<Lookups, String, List<QJson>, (ParamsEvaluator<Any>) -> Boolean> {

    override fun invoke(lookups: Lookups, name: String, args: List<QJson>): (ParamsEvaluator<Any>) -> Boolean {
        // Rejects any call without exactly two arguments.
        require(args.size == 2)

        // Property names are resolved before the literal.
        val propertyNames = Interpreter.resolvePropertyNames(lookups, args[0])
        // The literal is passed ahead of the property names, which is the reverse of the command's
        // argument order.
        return interpreter.predicates.propertyInLiteral(
            Interpreter.resolveLiteral(lookups, args[1]),
            propertyNames
        )
    }
}
