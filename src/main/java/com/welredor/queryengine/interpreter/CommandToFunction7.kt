/*
 * Builds a predicate from three arguments and passes them to
 * predicates.propertyFunctionsPredicate. The first is property names resolved through lookups, and
 * the other two are functions produced by evaluation.
 */
package com.welredor.queryengine.interpreter

internal class CommandToFunction7(val interpreter: Interpreter<Any?>) :
    (Interpreter.Lookups, String, List<QJson>) -> Function1<Any?, Boolean> {
    override fun invoke(
        lookups: Interpreter.Lookups,
        commandName: String,
        args: List<QJson>
    ): Function1<Any?, Boolean> {
        // fillArguments is asked for three slots with trueCommand as the filler. The require below
        // rejects any result that is not exactly three long.
        val filledArgs = Interpreter.fillArguments(args, 3, Interpreter.Commands.trueCommand)
        require(filledArgs.size == 3)
        return interpreter.predicates.propertyFunctionsPredicate(
            Interpreter.resolvePropertyNames(lookups, filledArgs[0]),
            interpreter.evaluate(lookups, filledArgs[1]) as Function1<Any?, Any?>,
            interpreter.evaluate(lookups, filledArgs[2]) as Function1<Any?, Any?>
        )
    }
}
