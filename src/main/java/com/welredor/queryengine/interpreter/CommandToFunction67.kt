/*
 * Yields a predicate over a ParamsEvaluator from two arguments, property names and a literal. Both
 * are resolved via lookups and passed to predicates.paramsLiteralCondition.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.ParamsEvaluator

internal class CommandToFunction67(val interpreter: Interpreter<Any?>) :
    (Interpreter.Lookups, String, List<QJson>) -> Function1<ParamsEvaluator<Any?>, Boolean> {
    override fun invoke(
        lookups: Interpreter.Lookups,
        commandName: String,
        args: List<QJson>
    ): Function1<ParamsEvaluator<Any?>, Boolean> {
        // The arguments come in order: property names, then the literal. The call below receives
        // them the other way round.
        require(args.size == 2)
        val propertyNames = Interpreter.resolvePropertyNames(lookups, args[0])
        return interpreter.predicates.paramsLiteralCondition(
            Interpreter.resolveLiteral(lookups, args[1]),
            propertyNames
        )
    }
}
