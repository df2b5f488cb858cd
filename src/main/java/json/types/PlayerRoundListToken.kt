/*
 * Subclassing TypeToken keeps the List<Tactic> type at runtime, so Gson can deserialize a JSON
 * array into Tactic objects.
 */
package json.types

import com.google.gson.reflect.TypeToken
import tactics.Tactic

class PlayerRoundListToken : TypeToken<List<Tactic>>()
