/*
 * Reads and writes QueryState through Moshi with the CRDTState and QueryState adapters. A full
 * state round-trips, JSON with an unknown field is still read, and a missing checksum throws.
 */
package com.welredor.android.common.moshi

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.welredor.queryengine.queries.QueryResult
import com.welredor.queryengine.queries.QueryState
import com.welredor.queryengine.state.CRDTState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class QueryStateAdapterTest {
    private val adapter = Moshi.Builder().add(CRDTStateAdapter).add(QueryStateAdapter).build().adapter(QueryState::class.java)

    @Test
    fun storedFormIsReadBackAndUnknownFieldsFallBackToFieldByFieldReading() {
        val state = QueryState("c1", CRDTState.empty, QueryResult(true), mapOf("a" to setOf("x")))
        assertEquals(state, adapter.fromJson(adapter.toJson(state)))

        // With the extra field present, an empty result reads as false, empty activations read as
        // an empty map, and the absent state reads as CRDTState.empty.
        val withExtra = adapter.fromJson("""{"extra":1,"checksum":"c2","result":{},"activations":{}}""")
        assertEquals(QueryState("c2", CRDTState.empty, QueryResult(false), emptyMap()), withExtra)
    }

    @Test
    fun aMissingChecksumFails() {
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"result":{"result":true},"activations":{}}""") }
    }
}
