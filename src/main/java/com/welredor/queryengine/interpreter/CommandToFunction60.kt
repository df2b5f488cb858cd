/*
 * Requires two arguments. The first resolves to property names through lookups, and the second
 * must be an unevaluated QPrimitive. Both go to predicates.propertyPrimitivePredicate.
 */
package com.welredor.queryengine.interpreter

internal class CommandToFunction60(val interpreter: Interpreter<Any?>) :
    (Interpreter.Lookups, String, List<QJson>) -> Function1<Any?, Boolean> {
    override fun invoke(
        lookups: Interpreter.Lookups,
        commandName: String,
        args: List<QJson>
    ): Function1<Any?, Boolean> {
        require(args.size == 2)
        return interpreter.predicates.propertyPrimitivePredicate(
            Interpreter.resolvePropertyNames(lookups, args[0]),
            args[1] as QJson.QPrimitive
        )
    }
}
