/*
 * Captures the generic type Map<Int, Redeem> so Gson can deserialize integer-keyed maps.
 */
package app.cache.json6

import com.google.gson.reflect.TypeToken
import redeem.Redeem

internal class IntegerKeyedMapTypeToken : TypeToken<Map<Int, Redeem>>()
