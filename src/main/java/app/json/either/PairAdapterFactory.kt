/*
 * Supplies PairJsonAdapter for unannotated Kotlin Pair types, looking up a Moshi adapter for each
 * of the two type arguments in first-then-second order. Every other type gets null so Moshi keeps
 * searching.
 */
package app.json.either

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object PairAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty()) {
            return null  // Not processed
        }

        if (type is ParameterizedType && 
            type.rawType == Pair::class.java && 
            type.actualTypeArguments.size == 2) {
            
            val firstParam = type.actualTypeArguments[0]
            val secondParam = type.actualTypeArguments[1]
            
            val firstAdapter = moshi.adapter<Any>(firstParam)
            val secondAdapter = moshi.adapter<Any>(secondParam)
            
            @Suppress("UNCHECKED_CAST")
            return PairJsonAdapter(firstAdapter, secondAdapter)
        }
        
        return null
    }
}
