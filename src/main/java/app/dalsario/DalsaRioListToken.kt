/*
 * Captures List<Status> as a runtime type so Gson can parse status lists.
 */
package app.dalsario

import com.selvoro.cartolafc.dalsario.Status
import com.google.gson.reflect.TypeToken

internal class DalsaRioListToken : TypeToken<List<Status>>()
