/*
 * Builds a suffix list query from an inner query node, an event name, a count and an optional
 * limit. These become a ListFoldAggregateNode that pairs a SuffixListMonoid, seeded with an empty
 * list, with a CountLimitAggregator over the inner query.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.interpreter.Interpreter.Lookups
import com.welredor.queryengine.queries.CountLimitAggregator
import com.welredor.queryengine.queries.ListFoldAggregateNode
import com.welredor.queryengine.queries.QueryNode
import com.welredor.queryengine.queries.SuffixListMonoid

internal class CommandToFunction16(
  private val interpreter: Interpreter<Any>
) : (Lookups, String, List<QJson>) -> QueryNode<List<Any>, Any> {
  override fun invoke(
    lookups: Lookups,
    command: String,
    args: List<QJson>
  ): QueryNode<List<Any>, Any> {
    // QLong(1) is the filler for the fourth slot, the limit, and require demands exactly 4 entries
    // after filling.
    val argsWithLimit: List<QJson> = Interpreter.fillArguments(args, 4, QJson.QPrimitive.QLong(1L))
    require(argsWithLimit.size == 4)
    val listQuery = interpreter.evaluate(lookups, argsWithLimit[0]) as QueryNode<Any, Any>
    Interpreter.resolveEventName(lookups, argsWithLimit[1])
    val count = interpreter.evaluate(lookups, argsWithLimit[2]) as Number
    // Unlike the prefix form, which passes -1, the evaluated limit goes to CountLimitAggregator
    // here.
    val limit = interpreter.evaluate(lookups, argsWithLimit[3]) as Number
    return ListFoldAggregateNode(
      SuffixListMonoid(
        count,
        emptyList<Any>()
      ),
      CountLimitAggregator(
        listQuery,
        interpreter.queries,
        limit,
        count,
        listQuery
      ),
      listQuery
    ) as QueryNode<List<Any>, Any>
  }
}
