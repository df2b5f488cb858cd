/*
 * Captures List<Position> as a runtime type so Gson can parse position lists.
 */
package app.cache.json5

import com.selvoro.cartolafc.position.Position
import com.google.gson.reflect.TypeToken

internal class PositionListToken : TypeToken<List<Position>>()
