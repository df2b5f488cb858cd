package app.json.types2

import com.google.gson.reflect.TypeToken
import substitution.Substitution

/**
 * [TypeToken] for getting the type of a list of [Substitution].
 */
internal class AthleteListTypeToken : TypeToken<List<Substitution>>()
