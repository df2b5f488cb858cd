package typetokens

import valvobex.ValvoBex
import com.google.gson.reflect.TypeToken

/**
 * The subclass keeps the List<ValvoBex> type argument at runtime so Gson can deserialise
 * the list elements.
 */
internal class ItemListTypeToken  : TypeToken<List<ValvoBex>>()
