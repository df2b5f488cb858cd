/*
 * Subclasses Gson's TypeToken so the PatrimonyReset type is kept at runtime.
 */
package app.cache.json4

import com.google.gson.reflect.TypeToken
import lineup.dto.PatrimonyReset

class ViewModelTypeToken : TypeToken<PatrimonyReset>()
