/*
 * Gson type token that keeps the generic List<Athlete> type for deserialization.
 */
package app.json.adapters2

import com.selvoro.cartolafc.athlete.Athlete
import com.google.gson.reflect.TypeToken

class AthleteListTypeToken : TypeToken<List<Athlete>>()
