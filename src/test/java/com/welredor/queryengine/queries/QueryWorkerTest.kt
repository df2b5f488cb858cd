package com.welredor.queryengine.queries

import com.welredor.android.engine.model.NativeEvent
import com.welredor.android.rhinoengine.RhinoEngine
import com.welredor.queryengine.NamedQuery
import org.junit.Assert.assertEquals
import org.junit.Test

class QueryWorkerTest {
    private val engine = RhinoEngine()
    private val queries = Queries<Any?>(engine)

    // Counts purchases whose value, read by JavaScript's rules, is above 10; true from the second on.
    private val twoBigPurchases: Query2<Any?> = Queries.makeQuery(
        LongNode(
            LongSumMonoid(),
            FieldQuery(queries, "purchase") { params ->
                (engine.toDouble(params.evaluateMulti(listOf("properties", "value"))) ?: 0.0) > 10.0
            },
        ) { count: Any? -> (count as Long) >= 2 }
    )

    private fun event(name: String, value: Any?): NamedQuery<Any?> =
        NativeEvent(name, mapOf("value" to value), 0L, "s1", "v1")

    @Test
    fun eventsAccumulateTheQueryStateAndTheResultFollowsIt() {
        val worker = QueryWorker(
            mapOf("q" to twoBigPurchases), mapOf("q" to "c1"), mapOf("purchase" to listOf("q")), engine
        )
        val context = DefaultQueryContext { 0L }
        fun run(entries: Map<String, QueryState>, vararg events: NamedQuery<Any?>) =
            worker.processAllQueries(entries, emptyMap(), context, events.toList(), QueryWorker.QueryProcessStrategy.Event)

        val first = run(emptyMap(), event("purchase", "12"), event("view", 50), event("purchase", "abc"))
        assertEquals(emptyList<String>(), first.errors)
        assertEquals(QueryResult(false), first.queries.getValue("q").result)
        assertEquals("c1", first.queries.getValue("q").checksum)

        val second = run(first.queries, event("purchase", 15.5))
        assertEquals(QueryResult(true), second.queries.getValue("q").result)
    }
}
