/*
 * Decodes compact JSON query definitions into queries through Interpreter, against a fixed Lookups
 * table whose indexes the JSON refers to. results() feeds each batch of events to a QueryWorker in
 * turn, carrying the returned states into the next batch, so a result can flip once counts
 * accumulate. Predicates are called directly on single events.
 */
package com.welredor.queryengine.interpreter

import com.welredor.android.engine.model.NativeEvent
import com.welredor.android.rhinoengine.RhinoEngine
import com.welredor.queryengine.NamedQuery
import com.welredor.queryengine.queries.DefaultQueryContext
import com.welredor.queryengine.queries.Queries
import com.welredor.queryengine.queries.QueryNode
import com.welredor.queryengine.queries.QueryState
import com.welredor.queryengine.queries.QueryWorker
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class InterpreterTest {
    private val engine = RhinoEngine()
    private val interpreter = Interpreter<Any?>(engine)

    // One word list for word search: "gol" (states 0 -g-> 1 -o-> 2 -l-> 3, 3 ends a word).
    private val lookups = Interpreter.Lookups(
        emptyList(), listOf("purchase"), listOf(listOf("properties", "value")),
        listOf(listOf(mapOf("g" to 1), mapOf("o" to 2), mapOf("l" to 3), mapOf("te" to 1))),
        Interpreter.SubexpressionsLookup(emptyList(), LinkedHashMap())
    )

    private fun evaluate(query: String): Any? = interpreter.evaluate(lookups, Json.decodeFromString(QJson.serializer(), query))

    /**
     * Every event has timestamp 0 and the same title, and only the name, value and session vary.
     */
    private fun event(name: String, value: Any?, session: String = "s1"): NativeEvent =
        NativeEvent(name, mapOf("value" to value, "title" to "Um golaço no fim"), 0L, session, "v1")

    /** Runs the events through a worker holding the one query; gives each run's result. */
    private fun results(query: String, vararg runs: List<NamedQuery<Any?>>): List<Boolean> {
        val node = evaluate(query) as QueryNode<*, *>
        // The one query, q, is listed under both purchase and view, so events of either name reach
        // it, and its own filter then decides what counts.
        val worker = QueryWorker(mapOf("q" to Queries.makeQuery(node)), mapOf("q" to "c1"), mapOf("purchase" to listOf("q"), "view" to listOf("q")), engine)
        var entries: Map<String, QueryState> = emptyMap()
        return runs.map { events ->
            val result = worker.processAllQueries(entries, emptyMap(), DefaultQueryContext { 0L }, events, QueryWorker.QueryProcessStrategy.Event)
            assertEquals(emptyList<String>(), result.errors)
            entries = result.queries
            result.queries.getValue("q").result.result
        }
    }

    @Test
    fun aCountQueryCountsTheEventsItsFilterAccepts() {
        // purchases whose value, read by JavaScript's rules, is above 10 (event 0, property list 0); true from the second
        val count = """{"c":"cw","i":[0,{"c":"pg","i":[0,10]},{"c":"ge","i":[2]}]}"""
        // In batch one, "12" reads as 12 and passes, 3 fails, and the view isn't a purchase, so
        // the count is 1 and the goal of 2 isn't met. Batch two adds 11, bringing the count to 2.
        assertEquals(
            listOf(false, true),
            results(count, listOf(event("purchase", "12"), event("purchase", 3), event("view", 50)), listOf(event("purchase", 11)))
        )
    }

    @Test
    fun aSumQueryAddsThePropertyValues() {
        val sum = """{"c":"sw","i":["purchase",{"r":"t"},["properties","value"],{"c":"g","i":[20]}]}"""
        // 8 + 9.5 = 17.5 stays under 20, and adding 3 in the next batch gives 20.5, which passes.
        // The string "9.5" is read as a number.
        assertEquals(listOf(false, true), results(sum, listOf(event("purchase", 8), event("purchase", "9.5")), listOf(event("purchase", 3))))
    }

    @Test
    fun aSessionQueryKeepsItsStateWhenTheEmptyStateIsCombinedAfterIt() {
        val node = evaluate("""{"c":"sq","i":[{"c":"cw","i":[0,{"r":"t"},{"c":"ge","i":[2]}]}]}""") as QueryNode<Any?, Any?>
        val state = Queries.SessionViewQueryState("s1", 2L)
        // Combining with the identity on the right must return the state unchanged.
        assertEquals(state, node.monoid.combine(state, node.monoid.identity()))
    }

    @Test
    fun aDistinctSessionQueryCountsSessionsNotEvents() {
        val sessions = """{"c":"dscq","i":["view",{"r":"t"},{"c":"ge","i":[2]},10]}"""
        // Two views in s1 count as one session, and the view in s2 in the next batch makes two.
        assertEquals(
            listOf(false, true),
            results(sessions, listOf(event("view", 1, "s1"), event("view", 2, "s1")), listOf(event("view", 3, "s2")))
        )
    }

    @Test
    fun comparisonsReadValuesByJavaScriptRulesAndWordSearchFindsTheListedWords() {
        fun holds(query: String, value: Any?): Boolean = (evaluate(query) as (Any?) -> Boolean)(event("purchase", value))
        assertEquals(true, holds("""{"c":"pg","i":[["properties","value"],10]}""", "12"))
        assertEquals(false, holds("""{"c":"pl","i":[["properties","value"],10]}""", "12"))
        // "abc" isn't a number, so the comparison is false rather than an error.
        assertEquals(false, holds("""{"c":"pg","i":[["properties","value"],10]}""", "abc"))
        assertEquals(true, holds("""{"c":"pe","i":[["properties","value"],"gol"]}""", "gol"))
        // The search reads the title rather than the value, so the null value doesn't matter.
        assertEquals(true, holds("""{"c":"pacs","i":[["properties","title"],0]}""", null))
        assertEquals(false, holds("""{"c":"pacs","i":[["properties","value"],0]}""", "goal"))
        // The failed "gool" doesn't end the search: the later "gol" is found, whereas "goal" never
        // reaches the end of the word.
        assertEquals(true, holds("""{"c":"pacs","i":[["properties","value"],0]}""", "um gool e um gol"))
    }

    /**
     * An unknown command throws during evaluation instead of yielding a query.
     */
    @Test
    fun aCommandTheTableLacksIsRejected() {
        // StateProcessor skips a definition rejected this way
        assertThrows(IllegalArgumentException::class.java) { evaluate("""{"c":"nope","i":[]}""") }
    }
}
