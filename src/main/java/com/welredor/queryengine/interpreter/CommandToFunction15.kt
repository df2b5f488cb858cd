/*
 * Builds a list query from exactly three arguments: an inner query node, an event name and a
 * count. A ListFoldNode pairs a PrefixListMonoid, seeded with an empty list, with a
 * CountLimitAggregator over the inner query, and -1 is passed as that aggregator's limit.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.interpreter.Interpreter.Lookups
import com.welredor.queryengine.queries.CountLimitAggregator
import com.welredor.queryengine.queries.ListFoldNode
import com.welredor.queryengine.queries.PrefixListMonoid
import com.welredor.queryengine.queries.QueryNode

internal class CommandToFunction15(
  private val interpreter: Interpreter<Any>
) : (Lookups, String, List<QJson>) -> QueryNode<List<Any>, Any> {
  override fun invoke(
    lookups: Lookups,
    command: String,
    args: List<QJson>
  ): QueryNode<List<Any>, Any> {
    require(args.size == 3)
    val listQuery = interpreter.evaluate(lookups, args[0]) as QueryNode<Any, Any>
    // The resolved event name is not stored or used afterwards; only the call itself happens.
    Interpreter.resolveEventName(lookups, args[1])
    // The count must evaluate to a Number, or the cast throws ClassCastException.
    val count = interpreter.evaluate(lookups, args[2]) as Number
    return ListFoldNode(
      PrefixListMonoid(
        count,
        emptyList<Any>()
      ),
      CountLimitAggregator(
        listQuery,
        interpreter.queries,
        -1,
        count,
        listQuery
      ),
      listQuery
    ) as QueryNode<List<Any>, Any>
  }
}
