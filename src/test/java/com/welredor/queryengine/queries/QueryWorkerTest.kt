/*
 * Runs QueryWorker.processAllQueries with the Event strategy on queries built over one Rhino
 * engine, and checks that query state carries from one run to the next. The worker is given three
 * maps, each keyed by the query id "q": the query itself, the checksum to store with its state,
 * and for each event name the query ids it feeds. Each run takes the query states returned by the
 * run before and returns new states, each with a result and the stored checksum. The first test
 * follows a count of large purchases; the second follows an AND of two counts.
 */
package com.welredor.queryengine.queries

import com.welredor.android.engine.model.NativeEvent
import com.welredor.android.rhinoengine.RhinoEngine
import com.welredor.queryengine.NamedQuery
import org.junit.Assert.assertEquals
import org.junit.Test

class QueryWorkerTest {
    private val engine = RhinoEngine()
    /**
     * Queries and the worker are handed the same engine instance, so field reads and the value
     * conversion in the filter go through one engine.
     */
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
        // The worker itself holds no per-user state: each call to run passes the entries to resume
        // from, and the test threads the returned states back in by hand.
        val worker = QueryWorker(
            mapOf("q" to twoBigPurchases), mapOf("q" to "c1"), mapOf("purchase" to listOf("q")), engine
        )
        val context = DefaultQueryContext { 0L }
        fun run(entries: Map<String, QueryState>, vararg events: NamedQuery<Any?>) =
            worker.processAllQueries(entries, emptyMap(), context, events.toList(), QueryWorker.QueryProcessStrategy.Event)

        // Trace: the string "12" converts to 12.0, which is above 10 and counts. The "view" event
        // is not a purchase. "abc" gives no number above 10. The count is therefore 1, below 2, so
        // the result is false.
        val first = run(emptyMap(), event("purchase", "12"), event("view", 50), event("purchase", "abc"))
        assertEquals(emptyList<String>(), first.errors)
        // The checksum stored with the state is the one mapped to "q" when the worker was built.
        assertEquals(QueryResult(false), first.queries.getValue("q").result)
        assertEquals("c1", first.queries.getValue("q").checksum)

        // Resuming from first.queries starts at count 1, and 15.5 raises it to 2, so the result
        // turns true. Starting again from emptyMap() would leave it false.
        val second = run(first.queries, event("purchase", 15.5))
        assertEquals(QueryResult(true), second.queries.getValue("q").result)
    }

    @Test
    fun anAndQueryKeepsEachSideStateApartAndNeedsBoth() {
        // Each side counts every event its FieldQuery matches, since the filter always returns
        // true, and becomes true at a count of 1.
        fun count(name: String) = LongNode(LongSumMonoid(), FieldQuery(queries, name) { true }) { n: Any? -> (n as Long) >= 1 }
        val purchase = count("purchase")
        val view = count("view")
        // The start value (0L, 0L) gives the AND one count slot per side. Both event names map to
        // "q" so that each kind of event reaches it.
        val both: Query2<Any?> = Queries.makeQuery(
            AndNode(PairMonoid2(Pair(0L, 0L), purchase, view), PairAggregator(queries, purchase, view, purchase, view), purchase, view)
        )
        val worker = QueryWorker(
            mapOf("q" to both), mapOf("q" to "c1"), mapOf("purchase" to listOf("q"), "view" to listOf("q")), engine
        )
        fun run(entries: Map<String, QueryState>, vararg events: NamedQuery<Any?>) =
            worker.processAllQueries(entries, emptyMap(), DefaultQueryContext { 0L }, events.toList(), QueryWorker.QueryProcessStrategy.Event)

        // Two purchases make the purchase side true while the view count stays at 0, so the AND is
        // false. A single view applied on top of those states makes both sides true.
        val purchases = run(emptyMap(), event("purchase", 1), event("purchase", 2))
        assertEquals(QueryResult(false), purchases.queries.getValue("q").result)
        assertEquals(QueryResult(true), run(purchases.queries, event("view", 3)).queries.getValue("q").result)
    }
}
