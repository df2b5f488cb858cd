/*
 * Builds a greater-than test on the property names from the first argument. The threshold is the
 * second argument, evaluated by the interpreter.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.ParamsEvaluator
import com.welredor.queryengine.interpreter.Interpreter.Lookups

internal class InterpreterCommandToFunction40(private val interpreter: Interpreter<Any>) :
    Function3<Lookups, String, List<QJson>, (ParamsEvaluator<Any>) -> Boolean> {

    override fun invoke(lookups: Lookups, name: String, args: List<QJson>): (ParamsEvaluator<Any>) -> Boolean {
        require(args.size == 2)

        // The evaluated threshold must be a Number; a non-numeric or null result fails the cast.
        return interpreter.predicates.propertyGreaterThan(
            Interpreter.resolvePropertyNames(lookups, args[0]),
            interpreter.evaluate(lookups, args[1]) as Number
        )
    }
}
