/*
 * Checks that a UserState snapshot takes each query's activations from the user state's
 * tpdActivations and not from the stored query states. It also checks that the snapshot's JSON
 * decodes back into the same query states.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.state.CRDTState
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class UserStateTest {
    private val stored = """{"q1":{"checksum":"c1","result":{"result":true},"activations":{"a":["x"]}},""" +
        """"q2":{"checksum":"c2","state":["p",2],"result":{"result":false},"activations":{}}}"""

    @Test
    fun snapshotTakesActivationsFromTheUserStateAndIsWrittenBackInTheStoredForm() {
        val queryStates: Map<String, QueryState> = Json.decodeFromString(stored)
        // q1 is stored with no "state" key, and decoding fills that field with CRDTState.empty.
        assertEquals(CRDTState.empty, queryStates.getValue("q1").state)

        val userState = UserState.UserStateFactory.create(QueryStateMap(queryStates), emptyMap(), DefaultQueryContext { 0L })
        // copy replaces only tpdActivations. q1's stored activations {"a": ["x"]} do not appear in
        // the snapshot taken afterwards.
        val changed = userState.copy(tpdActivations = mapOf("q1" to mapOf("b" to setOf("y"))))
        val snapshot = changed.toSnapshot()

        assertEquals(mapOf("b" to setOf("y")), snapshot.queryStates.getValue("q1").activations)
        // q2 has no entry in tpdActivations, and its snapshot activations come out empty.
        assertEquals(emptyMap<String, Set<String>>(), snapshot.queryStates.getValue("q2").activations)
        assertEquals(userState.toSnapshot().queryStates, Json.decodeFromString<Map<String, QueryState>>(userState.toSnapshot().toJson()))
    }
}
