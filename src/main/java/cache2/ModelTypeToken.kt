/*
 * Gives Gson a reusable TypeToken that describes the Regulation type.
 */
package cache2

import app.regulation.Regulation
import com.google.gson.reflect.TypeToken

class ModelTypeToken : TypeToken<Regulation>()
