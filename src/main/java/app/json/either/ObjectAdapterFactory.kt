/*
 * Intercepts Moshi adapters for plain Any so that whole-number Doubles are written without a
 * fractional part. Reading, and writing every other value, go through the adapter Moshi would
 * otherwise have used.
 */
package app.json.either

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

object ObjectAdapterFactory : JsonAdapter.Factory {
    class ObjectAdapter(private val adapter: JsonAdapter<Any>) : JsonAdapter<Any>() {
        override fun fromJson(reader: JsonReader): Any? {
            return adapter.fromJson(reader)
        }
        
        override fun toJson(writer: JsonWriter, value: Any?) {
            if (value is Double) {
                // Example: 3.0 passes and is written as 3, while 2.5 keeps its decimals. NaN,
                // infinities and values at or beyond 2^63 fail these checks and stay Doubles, so
                // toLong never clamps.
                if (value % 1 == 0.0 && value >= Long.MIN_VALUE.toDouble() && value < Long.MAX_VALUE.toDouble()) {
                    // Whole number, serialize as Long
                    writer.value(value.toLong())
                } else {
                    // Has decimal part, serialize as Double
                    writer.value(value)
                }
            } else {
                adapter.toJson(writer, value)
            }
        }
    }
    
    override fun create(type: Type, annotations: Set<Annotation>?, moshi: Moshi): JsonAdapter<*>? {
        if (type != Any::class.java) return null
        
        // Pass an empty set if annotations is null
        val safeAnnotations = annotations ?: emptySet()
        
        // nextAdapter skips past this factory, whereas asking moshi.adapter for Any here would
        // return this factory again and recurse.
        val delegate = moshi.nextAdapter<Any>(
            ObjectAdapterFactory, 
            Any::class.java, 
            safeAnnotations
        )
        
        return ObjectAdapter(delegate)
    }
}
