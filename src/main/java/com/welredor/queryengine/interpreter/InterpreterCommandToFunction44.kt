/*
 * Builds a containment predicate from exactly two arguments. The first argument gives property
 * names, and the second is resolved through the lookups into the literal that
 * propertyContainsLiteral receives.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.ParamsEvaluator
import com.welredor.queryengine.interpreter.Interpreter.Lookups

internal class InterpreterCommandToFunction44(private val interpreter: Interpreter<Any>) :
    Function3<Lookups, String, List<QJson>, (ParamsEvaluator<Any>) -> Boolean> {

    override fun invoke(lookups: Lookups, name: String, args: List<QJson>): (ParamsEvaluator<Any>) -> Boolean {
        // Exactly two arguments, or IllegalArgumentException.
        require(args.size == 2)

        // Property names are resolved before the literal.
        val propertyNames = Interpreter.resolvePropertyNames(lookups, args[0])
        // The literal is the first parameter here even though it is the second command argument.
        return interpreter.predicates.propertyContainsLiteral(
            Interpreter.resolveLiteral(lookups, args[1]),
            propertyNames
        )
    }
}
