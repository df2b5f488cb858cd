/*
 * Builds an inequality test through propertyNotEquals. The first argument is resolved to property
 * names, and the second is passed straight through as a raw QPrimitive.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.ParamsEvaluator
import com.welredor.queryengine.interpreter.Interpreter.Lookups

internal class InterpreterCommandToFunction39(private val interpreter: Interpreter<Any>) :
    Function3<Lookups, String, List<QJson>, (ParamsEvaluator<Any>) -> Boolean> {

    override fun invoke(lookups: Lookups, name: String, args: List<QJson>): (ParamsEvaluator<Any>) -> Boolean {
        // Two arguments are required, and this check runs before the cast below.
        require(args.size == 2)

        return interpreter.predicates.propertyNotEquals(
            Interpreter.resolvePropertyNames(lookups, args[0]),
            args[1] as QJson.QPrimitive
        )
    }
}
