/*
 * Builds a function over a ParamsEvaluator from four arguments and passes them to
 * predicates.propertiesFunction. The first two are property-name lists resolved through lookups,
 * and the last two are functions produced by evaluation.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.ParamsEvaluator

internal class CommandToFunction6(val interpreter: Interpreter<Any?>) :
    (Interpreter.Lookups, String, List<QJson>) -> Function1<ParamsEvaluator<Any?>, Any?> {
    override fun invoke(
        lookups: Interpreter.Lookups,
        commandName: String,
        args: List<QJson>
    ): Function1<ParamsEvaluator<Any?>, Any?> {
        // fillArguments is asked for four slots with trueCommand as the filler. The require below
        // then rejects any list it did not bring to exactly four.
        val filledArgs = Interpreter.fillArguments(args, 4, Interpreter.Commands.trueCommand)
        require(filledArgs.size == 4)
        return interpreter.predicates.propertiesFunction(
            Interpreter.resolvePropertyNames(lookups, filledArgs[0]),
            Interpreter.resolvePropertyNames(lookups, filledArgs[1]),
            interpreter.evaluate(lookups, filledArgs[2]) as Function1<Any?, Any?>,
            interpreter.evaluate(lookups, filledArgs[3]) as Function1<Any?, Any?>
        )
    }
}
