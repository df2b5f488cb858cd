/*
 * Evaluates both arguments, each of which must yield a Number, and builds
 * predicates.numbersPredicate from them in argument order.
 */
package com.welredor.queryengine.interpreter

internal class CommandToFunction69(val interpreter: Interpreter<Any?>) :
    (Interpreter.Lookups, String, List<QJson>) -> Function1<Any?, Boolean> {
    override fun invoke(
        lookups: Interpreter.Lookups,
        commandName: String,
        args: List<QJson>
    ): Function1<Any?, Boolean> {
        // Exactly two arguments are required; a result that is not a number throws
        // ClassCastException.
        require(args.size == 2)
        return interpreter.predicates.numbersPredicate(
            interpreter.evaluate(lookups, args[0]) as Number,
            interpreter.evaluate(lookups, args[1]) as Number
        )
    }
}
