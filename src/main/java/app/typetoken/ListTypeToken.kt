package app.typetoken

import com.google.gson.reflect.TypeToken
import zenvevex.ZenveVex

/**
 * Subclassing TypeToken keeps List<ZenveVex> as a runtime type that Gson can read.
 */
class ListTypeToken : TypeToken<List<ZenveVex>>()
