/*
 * Maps a subexpression index to its predicate, evaluating the stored unparsed expression only
 * while the parsed slot for that index is still null.
 */
package com.welredor.queryengine.interpreter

internal class CommandToFunction82(private val interpreter: Interpreter<Any>) : (Interpreter.Lookups, String, List<QJson>) -> (Any) -> Boolean {
    override fun invoke(lookups: Interpreter.Lookups, name: String, args: List<QJson>): (Any) -> Boolean {
        require(args.size == 1)

        // The argument must be a QLong index; any other node fails this cast, and an index outside
        // the tables fails on lookup.
        val idx = (args[0] as QJson.QPrimitive.QLong).value.toInt()

        // Parsed subexpressions are cached by index
        return (lookups.subexpressionsLookup.parsed[idx] ?: run {
            val strExpression = lookups.subexpressionsLookup.unparsed[idx]
            // Only function references and function calls are accepted; any other stored node
            // throws IllegalArgumentException.
            val parsedFn = when (strExpression) {
                is QJson.FunctionRef -> interpreter.evaluate(lookups, strExpression)
                is QJson.FunctionCall -> interpreter.evaluate(lookups, strExpression)
                else -> throw IllegalArgumentException("Unexpected type in subexpression, got $strExpression")
            }

            require(parsedFn != null) { "Unexpected null when parsing subexpression" }

            lookups.subexpressionsLookup.parsed[idx] = parsedFn

            parsedFn
        }) as (Any) -> Boolean
    }
}
