/*
 * Builds an equality test on the property names resolved from the first argument. The second
 * argument is used as given rather than resolved through the lookups.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.ParamsEvaluator
import com.welredor.queryengine.interpreter.Interpreter.Lookups

internal class InterpreterCommandToFunction38(private val interpreter: Interpreter<Any>) :
    Function3<Lookups, String, List<QJson>, (ParamsEvaluator<Any>) -> Boolean> {

    override fun invoke(lookups: Lookups, name: String, args: List<QJson>): (ParamsEvaluator<Any>) -> Boolean {
        require(args.size == 2)

        // The second argument must already be a QPrimitive; any other QJson node throws
        // ClassCastException.
        return interpreter.predicates.propertyEquals(
            Interpreter.resolvePropertyNames(lookups, args[0]),
            args[1] as QJson.QPrimitive
        )
    }
}
