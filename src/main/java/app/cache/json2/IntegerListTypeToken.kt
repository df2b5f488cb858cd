/*
 * Captures the generic type List<Int> so Gson can deserialize integer lists.
 */
package app.cache.json2

import com.google.gson.reflect.TypeToken

class IntegerListTypeToken : TypeToken<List<Int>>()
