/*
 * Checks RhinoEngine's conversions, which follow JavaScript's rules for numbers, strings and
 * booleans. It also checks withArgs, which follows a key path through nested maps.
 */
package com.welredor.android.rhinoengine

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.mozilla.javascript.Context

class RhinoEngineTest {
    private val engine = RhinoEngine()

    @Test
    fun valuesConvertByJavaScriptRules() {
        // Surrounding spaces are ignored, as in JavaScript's Number(), and a non-numeric string
        // gives null.
        assertEquals(12.0, engine.toDouble(" 12 ")!!, 0.0)
        assertNull(engine.toDouble("twelve"))
        assertEquals(1.0, engine.toDouble(true)!!, 0.0)
        assertEquals("3", engine.toStringValue(3.0))
        assertEquals(false, engine.toBoolean(""))
        assertEquals(true, engine.toBoolean("0"))
        // 4294967295 is 2^32 − 1, which wraps to −1 under 32-bit integer conversion.
        assertEquals(-1, engine.toInteger(4294967295L))
        assertEquals("b", engine.withArgs(mapOf("a" to mapOf("x" to "b")), listOf("a", "x")))
        assertNull(engine.withArgs(mapOf("a" to "b"), listOf("a", "x")))
    }

    @Test
    fun aJavaScriptObjectConvertsByTheSameRules() {
        // Rhino needs an entered Context to create objects, and exit in finally releases it even
        // if creation fails.
        val obj = Context.enter().let { try { it.newObject(it.initSafeStandardObjects()) } finally { Context.exit() } }

        assertEquals("[object Object]", engine.toStringValue(obj))
        assertNull(engine.toDouble(obj))
        assertEquals(true, engine.toBoolean(obj))
    }
}
