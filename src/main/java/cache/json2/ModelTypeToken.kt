/*
 * Gson type token that captures MarketStatus as a reflective type.
 */
package cache.json2

import app.competitions.model.MarketStatus

import com.google.gson.reflect.TypeToken

class ModelTypeToken: TypeToken<MarketStatus>()
