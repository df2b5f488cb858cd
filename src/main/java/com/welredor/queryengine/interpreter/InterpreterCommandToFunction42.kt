/*
 * Builds a less-than test on the property names resolved from the first argument. The limit is the
 * interpreter's evaluation of the second.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.ParamsEvaluator
import com.welredor.queryengine.interpreter.Interpreter.Lookups

internal class InterpreterCommandToFunction42(private val interpreter: Interpreter<Any>) :
    Function3<Lookups, String, List<QJson>, (ParamsEvaluator<Any>) -> Boolean> {

    override fun invoke(lookups: Lookups, name: String, args: List<QJson>): (ParamsEvaluator<Any>) -> Boolean {
        require(args.size == 2)

        // The evaluated limit is cast to Number, so any non-numeric result stops construction
        // here.
        return interpreter.predicates.propertyLessThan(
            Interpreter.resolvePropertyNames(lookups, args[0]),
            interpreter.evaluate(lookups, args[1]) as Number
        )
    }
}
