package com.welredor.android.rhinoengine

import com.welredor.queryengine.ValueConverter
import org.mozilla.javascript.Context
import org.mozilla.javascript.ScriptRuntime
import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.Undefined

/**
 * The query interpreter's JavaScript engine. Event values reach the queries as plain Java values
 * or as Rhino values, and are converted by JavaScript's rules (ToNumber, ToBoolean, ToString),
 * as Mozilla Rhino implements them.
 */
class RhinoEngine : ValueConverter<Any?> {

    private val scope: Scriptable = inContext { it.initSafeStandardObjects(null, true) }

    /** NaN (a value that is no number) and undefined give null. */
    override fun toDouble(p: Any?): Double? =
        p?.takeUnless { Undefined.isUndefined(it) }
            ?.let { v -> inContext { ScriptRuntime.toNumber(toRhino(v).value) } }
            ?.takeUnless { it.isNaN() }

    override fun toBoolean(p: Any?): Boolean? =
        p?.takeUnless { Undefined.isUndefined(it) }?.let { v -> inContext { ScriptRuntime.toBoolean(toRhino(v).value) } }

    override fun toLong(p: Any?): Long? = toDouble(p)?.toLong()

    override fun toInteger(p: Any?): Int? = toDouble(p)?.let { ScriptRuntime.toInt32(it) }

    override fun toStringValue(p: Any?): String? =
        p?.takeUnless { Undefined.isUndefined(it) }?.let { v -> inContext { ScriptRuntime.toString(toRhino(v).value) } }

    /** An argument handed back from the engine becomes a plain Java value. */
    override fun convertArg(i: Int, obj: Any?): Any? =
        if (obj == null || Undefined.isUndefined(obj)) null else Context.jsToJava(obj, Any::class.java)

    override fun toRhino(obj: Any?): RhinoValue =
        RhinoValue(
            when (obj) {
                null -> null
                is Number -> obj.toDouble()
                is Char -> obj.toString()
                is Boolean, is String, is Scriptable -> obj
                else -> inContext { Context.javaToJS(obj, scope) }
            }
        )

    /** Walks the path through nested maps or JavaScript objects; a missing step gives null. */
    override fun withArgs(p: Any?, list: List<String>): Any? =
        list.fold(p) { current, name ->
            when (current) {
                is Map<*, *> -> current[name]
                is Scriptable -> current.get(name, current).takeUnless { it == Scriptable.NOT_FOUND }
                else -> null
            } ?: return null
        }

    private fun <T> inContext(block: (Context) -> T): T {
        val context = Context.enter()
        return try {
            // Android can't load generated classes, so Rhino runs in interpreted mode.
            context.optimizationLevel = -1
            block(context)
        } finally {
            Context.exit()
        }
    }
}
