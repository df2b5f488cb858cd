/*
 * Evaluates the single argument and passes the resulting value to predicates.predicateFromValue
 * without casting it.
 */
package com.welredor.queryengine.interpreter

internal class CommandToFunction59(val interpreter: Interpreter<Any?>) :
    (Interpreter.Lookups, String, List<QJson>) -> Function1<Any?, Boolean> {
    override fun invoke(
        lookups: Interpreter.Lookups,
        commandName: String,
        args: List<QJson>
    ): Function1<Any?, Boolean> {

        // Zero arguments, or more than one, throw IllegalArgumentException.
        require(args.size == 1)

        val function = interpreter.evaluate(lookups, args[0])

        return interpreter.predicates.predicateFromValue(function)
    }
}
