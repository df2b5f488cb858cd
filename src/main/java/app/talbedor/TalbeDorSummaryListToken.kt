/*
 * Gson type token for deserializing a generic list of ChosenAce objects.
 */
package app.talbedor

import com.selvoro.cartolafc.home.talbedor.repository.ChosenAce
import com.google.gson.reflect.TypeToken

class TalbeDorSummaryListToken : TypeToken<List<ChosenAce>>()
