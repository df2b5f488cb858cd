package com.welredor.queryengine.interpreter

import com.welredor.queryengine.interpreter.Interpreter.Lookups
import com.welredor.queryengine.queries.Queries
import com.welredor.queryengine.queries.QueryNode

internal class CommandToFunction17(
  private val interpreter: Interpreter<Any>
) : (Lookups, String, List<QJson>) -> QueryNode<Queries.SessionViewQueryState<Any>, Any> {
  override fun invoke(
    lookups: Lookups,
    command: String,
    args: List<QJson>
  ): QueryNode<Queries.SessionViewQueryState<Any>, Any> {
    // Exactly one argument, which must evaluate to a QueryNode. sessionQuery wraps it in
    // session view state.
    require(args.size == 1)
    return interpreter.queries.sessionQuery(interpreter.evaluate(lookups, args[0]) as QueryNode<Any, Any>)
  }
}
