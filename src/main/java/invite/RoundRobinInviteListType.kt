/*
 * Captures the generic type List<RoundRobinLeagueInvite> so Gson can deserialize a JSON array into
 * that list despite type erasure.
 */
package invite

import com.selvoro.cartolafc.invite.roundrobinleague.repository.RoundRobinLeagueInvite
import com.google.gson.reflect.TypeToken

class RoundRobinInviteListType : TypeToken<List<RoundRobinLeagueInvite>>()
