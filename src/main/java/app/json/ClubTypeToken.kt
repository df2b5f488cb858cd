/*
 * Gson TypeToken subclass whose captured type is AllLeagueInvites, used when deserializing that
 * type.
 */
package app.json

import com.google.gson.reflect.TypeToken
import league.invite.AllLeagueInvites

class ClubTypeToken : TypeToken<AllLeagueInvites>()
