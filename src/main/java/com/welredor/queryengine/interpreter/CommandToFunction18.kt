package com.welredor.queryengine.interpreter

import com.welredor.queryengine.interpreter.Interpreter.Lookups
import com.welredor.queryengine.queries.Queries
import com.welredor.queryengine.queries.QueryNode

internal class CommandToFunction18(
  private val interpreter: Interpreter<Any>
) : (Lookups, String, List<QJson>) -> QueryNode<Queries.SessionViewQueryState<Any>, Any> {
  override fun invoke(
    lookups: Lookups,
    command: String,
    args: List<QJson>
  ): QueryNode<Queries.SessionViewQueryState<Any>, Any> {
    // Exactly one argument, evaluated to a QueryNode and handed to viewQuery. The cast does
    // not check the node's type parameters.
    require(args.size == 1)
    return interpreter.queries.viewQuery(interpreter.evaluate(lookups, args[0]) as QueryNode<Any, Any>)
  }
}
