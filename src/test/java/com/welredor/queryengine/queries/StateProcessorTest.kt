/*
 * Builds a query manager from JSON definitions decoded with kotlinx.serialization and runs it on
 * user states. init is called first on an empty user state and sets up the state of each query it
 * keeps, with the checksum taken from "options". Every process call after that takes the user
 * state returned by the previous call and applies the given events to it.
 */
package com.welredor.queryengine.queries

import com.welredor.android.engine.model.NativeEvent
import com.welredor.android.rhinoengine.RhinoEngine
import com.welredor.queryengine.NamedQuery
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class StateProcessorTest {
    // Two purchases make "buyer" true; "broken" names a command the interpreter lacks.
    private val definitions = """
        {"definitions": {
            "queries": {"buyer": {"c": "cw", "i": [0, {"r": "t"}, {"c": "ge", "i": [2]}]}, "broken": {"c": "nope", "i": []}},
            "literalsLookup": [], "eventsLookup": ["purchase"], "propertiesLookup": [],
            "eventSegments": {"purchase": ["buyer"]}, "stateSyncReplays": []
        }, "options": {"buyer": "v1"}}
    """

    private fun purchase(): NamedQuery<Any?> = NativeEvent("purchase", emptyMap<String, Any?>(), 0L, "s1", "v1")

    @Test
    fun theManagerBuiltFromTheDefinitionsRunsTheirQueriesOnTheEvents() {
        val manager = StateProcessor.QueryManagerFactory.createManager(Json.decodeFromString(QueryDefinitions.serializer(), definitions), RhinoEngine())
        // The starting user state has no query states and no other entries. Its context function
        // always returns 0.
        val empty = UserState.UserStateFactory.create(QueryStateMap(emptyMap()), emptyMap(), DefaultQueryContext { 0L })

        // The asserts show that no errors are reported and that only "buyer" gets a state, so
        // "broken" is neither kept nor reported at init.
        val started = manager.init(empty, "s1", arrayListOf())
        assertEquals(emptyList<String>(), started.errors)
        assertEquals(setOf("buyer"), started.userState.internalQueryStates.keys)
        assertEquals("v1", started.userState.internalQueryStates.getValue("buyer").checksum)

        // Each call must be given the userState from the call before. One purchase leaves buyer
        // false, and passing that state on with a second purchase makes it true.
        val once = manager.process(started.userState, arrayListOf(purchase()))
        assertEquals(false, once.userState.internalQueryStates.getValue("buyer").result.result)
        val twice = manager.process(once.userState, arrayListOf(purchase()))
        assertEquals(true, twice.userState.internalQueryStates.getValue("buyer").result.result)
    }
}
