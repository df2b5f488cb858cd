/*
 * Builds a greater-than-or-equal test where the property names come from the first argument. The
 * bound is obtained by evaluating the second.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.ParamsEvaluator
import com.welredor.queryengine.interpreter.Interpreter.Lookups

internal class InterpreterCommandToFunction41(private val interpreter: Interpreter<Any>) :
    Function3<Lookups, String, List<QJson>, (ParamsEvaluator<Any>) -> Boolean> {

    override fun invoke(lookups: Lookups, name: String, args: List<QJson>): (ParamsEvaluator<Any>) -> Boolean {
        require(args.size == 2)

        // Any Number subtype passes the cast, while other evaluated values throw
        // ClassCastException.
        return interpreter.predicates.propertyGreaterThanOrEqual(
            Interpreter.resolvePropertyNames(lookups, args[0]),
            interpreter.evaluate(lookups, args[1]) as Number
        )
    }
}
