/*
 * Checks CRDTStateSerializer and MungerImpl. Each sample JSON state must decode, encode back to an
 * equal JSON tree, and decode again to an equal state. append and join are tried on small states,
 * and their results are compared as JSON trees, which ignores spacing and key order.
 */
package com.welredor.queryengine.state

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class StateParseTest {
    private fun state(json: String): CRDTState = Json.decodeFromString(CRDTStateSerializer, json)

    private fun assertWrites(expected: String, state: CRDTState) =
        assertEquals(Json.parseToJsonElement(expected), Json.encodeToJsonElement(CRDTStateSerializer, state))

    @Test
    fun commandsTuplesAndGroupsParseAndAreWrittenBack() {
        // The samples cover commands followed by numbers, a group with a limit and a map of keys,
        // and an object of named states.
        for (json in listOf("""["p2",3,4]""", """["b5p",1]""", """["b123p",1]""", """["x2",5,{"5":1,"7":2}]""", """{"a":["v",1]}""")) {
            val parsed = state(json)

            assertWrites(json, parsed)
            // Besides matching the JSON tree, decoding the encoded text must give back an equal
            // state.
            assertEquals(parsed, state(Json.encodeToString(CRDTStateSerializer, parsed)))
        }
    }

    @Test
    fun appendAddsTheFirstSlotAndKeepsTheLargerRestWhileJoinTakesTheMaximum() {
        // append adds the first slots, 1 + 2 = 3, and keeps max(5, 1) = 5 in the rest. join takes
        // max(1, 2) = 2 and max(5, 1) = 5.
        assertWrites("""["p",3,5]""", MungerImpl.append(state("""["p",1,5]"""), state("""["p",2,1]""")))
        assertWrites("""["p",2,5]""", MungerImpl.join(state("""["p",1,5]"""), state("""["p",2,1]""")))
        // 3 and 2 give 4 here, not 5, and the result keeps the left side's command.
        assertWrites("""["b4p",4]""", MungerImpl.append(state("""["b4p",3]"""), state("""["p",2]""")))
    }

    @Test
    fun statesWithDifferentCommandsDoNotCombine() {
        // When the commands differ, the result is written as a JSON string message instead of a
        // command array.
        assertWrites("\"Non matching primitive strings\"", MungerImpl.append(state("""["p",1]"""), state("""["v",1]""")))
    }

    @Test
    fun countLimitedGroupsMergeAndKeepTheNLargestKeys() {
        // Merging gives keys 1, 2 and 3. Only the two largest remain, and the null limit is
        // written as 2.
        val merged = MungerImpl.append(state("""["x2",null,{"1":1}]"""), state("""["x2",null,{"2":1,"3":1}]"""))

        assertWrites("""["x2",2,{"2":1,"3":1}]""", merged)
    }

    @Test
    fun aNumericGroupKeyOfDotsOnlyIsSkippedAndTheRestOfTheStateParses() {
        // The "." key is dropped while key 5 still parses.
        assertWrites("""["x2",5,{"5":1}]""", state("""["x2",5,{"5":1,".":1}]"""))
    }
}
