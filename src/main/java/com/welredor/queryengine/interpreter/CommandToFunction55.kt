/*
 * Takes no arguments and returns the interpreter's shared booleanPredicate, a Function1 from
 * Boolean to Boolean.
 */
package com.welredor.queryengine.interpreter

internal class CommandToFunction55(val interpreter: Interpreter<Any?>) :
    (Interpreter.Lookups, String, List<QJson>) -> Function1<Boolean, Boolean> {
    override fun invoke(
        lookups: Interpreter.Lookups,
        commandName: String,
        args: List<QJson>
    ): Function1<Boolean, Boolean> {
        // Passing any argument makes this throw IllegalArgumentException.
        require(args.isEmpty())
        return interpreter.predicates.booleanPredicate
    }
}
