package json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * The multi-content client's first Moshi factory. It has no adapter of its own to give: every type
 * goes on to the block, score and Kotlin factories added after it.
 */
class CustomJsonAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? = null
}
