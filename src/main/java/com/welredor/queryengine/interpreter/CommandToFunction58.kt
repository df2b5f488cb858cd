/*
 * Evaluates the single argument, which must produce a List, and returns predicates.listPredicate
 * built from that list.
 */
package com.welredor.queryengine.interpreter

internal class CommandToFunction58(val interpreter: Interpreter<Any?>) :
    (Interpreter.Lookups, String, List<QJson>) -> Function1<Any?, Boolean> {
    override fun invoke(
        lookups: Interpreter.Lookups,
        commandName: String,
        args: List<QJson>
    ): Function1<Any?, Boolean> {

        require(args.size == 1)

        // If the result is not a list, this cast throws ClassCastException.
        val function = interpreter.evaluate(lookups, args[0]) as List<Any?>

        return interpreter.predicates.listPredicate(function)
    }
}
