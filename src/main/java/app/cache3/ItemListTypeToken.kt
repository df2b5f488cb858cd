/*
 * Subclassing TypeToken keeps List<Round> at runtime, so Gson can deserialize it.
 */
package app.cache3

import com.google.gson.reflect.TypeToken
import round.Round

class ItemListTypeToken : TypeToken<List<Round>>()
