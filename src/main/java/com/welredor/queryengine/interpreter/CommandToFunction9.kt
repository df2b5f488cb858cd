/*
 * Delegates to interpreter.createFunction with its arguments and a CommandToFunction91 combiner,
 * which turns argument values and a predicate list into one evaluator via
 * predicates.allPredicates.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.ParamsEvaluator

internal class CommandToFunction9(private val interpreter: Interpreter<Any>) : // and predicate
    (Interpreter.Lookups, String, List<QJson>) -> (ParamsEvaluator<Any>) -> Boolean {
    override fun invoke(lookups: Interpreter.Lookups, name: String, args: List<QJson>): (ParamsEvaluator<Any>) -> Boolean =
        interpreter.createFunction(
            lookups,
            args,
            CommandToFunction91(interpreter.predicates),
        )
}
