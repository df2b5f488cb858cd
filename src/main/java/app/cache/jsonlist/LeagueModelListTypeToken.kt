package app.cache.jsonlist

import app.disclosure.BrasaVik
import com.google.gson.reflect.TypeToken

/**
 * TypeToken helper class for [BrasaVik] lists
 */
class LeagueModelListTypeToken : TypeToken<List<BrasaVik>>()
