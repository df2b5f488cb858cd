/*
 * Keeps the generic List<RoundRobinLeague> type available to Gson at runtime through TypeToken.
 */
package app.cache.roundrobin

import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeague
import com.google.gson.reflect.TypeToken

internal class RoundRobinLeagueListType : TypeToken<List<RoundRobinLeague>>()
