/*
 * Builds Moshi adapters for arrow Either types that carry exactly two type arguments. It looks up
 * one adapter per argument from the same Moshi instance and passes both to EitherJsonAdapter.
 * Annotated or other types get null, so Moshi tries the next factory.
 */
package app.json.either

import arrow.core.Either
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object EitherAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty()) {
            return null  // Not processed
        }

        if (type is ParameterizedType && 
            type.rawType == Either::class.java && 
            type.actualTypeArguments.size == 2) {
            
            val firstParam = type.actualTypeArguments[0]
            val secondParam = type.actualTypeArguments[1]
            
            val firstAdapter = moshi.adapter<Any>(firstParam)
            val secondAdapter = moshi.adapter<Any>(secondParam)
            
            @Suppress("UNCHECKED_CAST")
            return EitherJsonAdapter(firstAdapter, secondAdapter)
        }
        
        return null
    }
}
