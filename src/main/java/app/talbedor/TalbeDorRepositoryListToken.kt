/*
 * Gson type token for deserializing a generic list of Ace objects.
 */
package app.talbedor

import com.selvoro.cartolafc.home.talbedor.repository.Ace
import com.google.gson.reflect.TypeToken

class TalbeDorRepositoryListToken : TypeToken<List<Ace>>()
