/*
 * Captures the List<Editorial> type so Gson can deserialize JSON arrays into editorial lists.
 */
package app.json.types

import com.google.gson.reflect.TypeToken
import editorial.Editorial

class ListTypeToken : TypeToken<List<Editorial>>()
