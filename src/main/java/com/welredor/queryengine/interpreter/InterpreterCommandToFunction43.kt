/*
 * Builds a less-than-or-equal test where the first argument names the properties. The second
 * argument is evaluated into a numeric bound.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.ParamsEvaluator
import com.welredor.queryengine.interpreter.Interpreter.Lookups

internal class InterpreterCommandToFunction43(private val interpreter: Interpreter<Any>) :
    Function3<Lookups, String, List<QJson>, (ParamsEvaluator<Any>) -> Boolean> {

    override fun invoke(lookups: Lookups, name: String, args: List<QJson>): (ParamsEvaluator<Any>) -> Boolean {
        require(args.size == 2)

        // Fails with ClassCastException unless the second argument evaluates to a Number.
        return interpreter.predicates.propertyLessThanOrEqual(
            Interpreter.resolvePropertyNames(lookups, args[0]),
            interpreter.evaluate(lookups, args[1]) as Number
        )
    }
}
