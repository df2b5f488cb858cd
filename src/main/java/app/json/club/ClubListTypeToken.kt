/*
 * Gson type token that keeps the generic List<Club> type for deserialization.
 */
package app.json.club

import com.selvoro.cartolafc.clubs.Club
import com.google.gson.reflect.TypeToken

class ClubListTypeToken : TypeToken<List<Club>>()
