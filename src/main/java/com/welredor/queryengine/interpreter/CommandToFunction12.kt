/*
 * Builds a predicate over a ParamsEvaluator from exactly two arguments. The resolved property
 * names and a matcher built from the second argument go to predicates.matches, and any other
 * argument count fails require.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.ParamsEvaluator
import com.welredor.queryengine.interpreter.Interpreter.Lookups

internal class CommandToFunction12(private val interpreter: Interpreter<Any>) :
  (Lookups, String, List<QJson>) -> (ParamsEvaluator<Any>) -> Boolean {
  override fun invoke(
    lookups: Lookups,
    command: String,
    args: List<QJson>
  ): (ParamsEvaluator<Any>) -> Boolean {
    require(args.size == 2)
    return interpreter.predicates.matches(
      Interpreter.resolvePropertyNames(lookups, args[0]),
      Interpreter.buildMatcher(lookups, args[1])
    )
  }
}
