/*
 * Casts the first argument to QPrimitive without evaluating it, and passes it to
 * predicates.predicateFromPrimitive.
 */
package com.welredor.queryengine.interpreter

internal class CommandToFunction54(val interpreter: Interpreter<Any?>) :
    (Interpreter.Lookups, String, List<QJson>) -> Function1<Any?, Boolean> {
    override fun invoke(
        lookups: Interpreter.Lookups,
        commandName: String,
        args: List<QJson>
    ): Function1<Any?, Boolean> {
        // With no size check, empty args throw IndexOutOfBoundsException and any extra arguments
        // are ignored.
        val command = args[0] as QJson.QPrimitive
        return interpreter.predicates.predicateFromPrimitive(command)
    }
}
