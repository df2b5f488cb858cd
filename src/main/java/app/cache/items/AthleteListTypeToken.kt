/*
 * Captures the generic type List<LeagueLineUp> so Gson can deserialize that list.
 */
package app.cache.items

import app.lineup4.LeagueLineUp
import com.google.gson.reflect.TypeToken

class AthleteListTypeToken : TypeToken<List<LeagueLineUp>>()
