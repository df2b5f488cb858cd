package app.minelia.cache

import com.selvoro.cartolafc.minelia.repository.MineLiaResponse
import com.google.gson.reflect.TypeToken

/**
 * Subclassing TypeToken keeps MineLiaResponse's type available to Gson at runtime.
 */
class MineLiaTypeToken : TypeToken<MineLiaResponse>()
