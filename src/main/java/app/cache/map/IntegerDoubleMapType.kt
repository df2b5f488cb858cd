/*
 * Carries the full Map<Int, Double> type to Gson through a TypeToken subclass.
 */
package app.cache.map

import com.google.gson.reflect.TypeToken

internal class IntegerDoubleMapType : TypeToken<Map<Int, Double>>()
