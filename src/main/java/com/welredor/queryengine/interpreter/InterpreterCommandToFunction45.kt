/*
 * Builds a propertyMatches predicate that tests the resolved property names against the second
 * argument. That argument is taken as a raw QPrimitive with no lookup resolution.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.ParamsEvaluator
import com.welredor.queryengine.interpreter.Interpreter.Lookups

internal class InterpreterCommandToFunction45(private val interpreter: Interpreter<Any>) :
    Function3<Lookups, String, List<QJson>, (ParamsEvaluator<Any>) -> Boolean> {

    override fun invoke(lookups: Lookups, name: String, args: List<QJson>): (ParamsEvaluator<Any>) -> Boolean {
        // Two arguments are required.
        require(args.size == 2)

        // A second argument that is not a QPrimitive throws ClassCastException.
        return interpreter.predicates.propertyMatches(
            Interpreter.resolvePropertyNames(lookups, args[0]),
            args[1] as QJson.QPrimitive
        )
    }
}
