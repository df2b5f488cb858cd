/*
 * Builds an equality predicate from exactly two arguments: the first is resolved to property
 * names, the second becomes a matcher, and predicates.isEqual joins them.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.interpreter.Interpreter.Lookups

internal class CommandToFunction11(private val interpreter: Interpreter<Any>) :
  (Lookups, String, List<QJson>) -> (Any) -> Boolean {
  override fun invoke(
    lookups: Lookups,
    command: String,
    args: List<QJson>
  ): (Any) -> Boolean {
    require(args.size == 2)
    return interpreter.predicates.isEqual(
      Interpreter.resolvePropertyNames(lookups, args[0]),
      Interpreter.buildMatcher(lookups, args[1])
    )
  }
}
