/*
 * Captures the generic type List<LastCreatedLeague> at runtime so Gson can read or write a whole
 * list of these leagues.
 */
package app.cache.json9

import com.selvoro.cartolafc.league.lastcreated.repository.model.LastCreatedLeague
import com.google.gson.reflect.TypeToken

class LastCreatedLeagueListToken : TypeToken<List<LastCreatedLeague>>()
