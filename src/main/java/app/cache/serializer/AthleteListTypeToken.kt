/*
 * Captures List<MisaRioAthlete> as a runtime type that Gson can deserialize into.
 */
package app.cache.serializer

import app.misario.MisaRioAthlete
import com.google.gson.reflect.TypeToken

class AthleteListTypeToken : TypeToken<List<MisaRioAthlete>>()
