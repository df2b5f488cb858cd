/*
 * Captures the type List<League> as a Gson TypeToken so league lists can be deserialized.
 */
package dalberix

import com.selvoro.cartolafc.league.League
import com.google.gson.reflect.TypeToken

class LeagueListTypeToken : TypeToken<List<League>>()
