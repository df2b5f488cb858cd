package app.typetoken

import com.google.gson.reflect.TypeToken
import zenvevex.ZenveVex

/**
 * Captures ZenveVex as a runtime type; the annotation keeps wildcards out of it.
 */
class ItemTypeToken : TypeToken<@JvmSuppressWildcards ZenveVex>()
