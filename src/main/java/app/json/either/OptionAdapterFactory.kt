/*
 * Supplies OptionJsonAdapter for unannotated arrow Option types with one type argument, using the
 * Moshi adapter for that argument. Anything else returns null so other factories are consulted.
 */
package app.json.either

import arrow.core.Option
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object OptionAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty()) {
            return null  // Not processed
        }

        if (type is ParameterizedType && 
            type.rawType == Option::class.java && 
            type.actualTypeArguments.size == 1) {
            
            val typeParam = type.actualTypeArguments[0]
            val adapter = moshi.adapter<Any>(typeParam)
            
            @Suppress("UNCHECKED_CAST")
            return OptionJsonAdapter(adapter)
        }
        
        return null
    }
}
