/*
 * Captures the generic type List<Match> so Gson can deserialize match lists.
 */
package app.cache.json

import com.selvoro.cartolafc.matches.matches.repository.Match
import com.google.gson.reflect.TypeToken

class MatchListTypeToken : TypeToken<List<Match>>()
