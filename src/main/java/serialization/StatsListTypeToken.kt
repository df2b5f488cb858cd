/*
 * Captures the generic type List<History> at runtime so that Gson can deserialize a JSON array
 * into that typed list.
 */
package serialization

import app.history.History
import com.google.gson.reflect.TypeToken

class StatsListTypeToken : TypeToken<List<History>>()
