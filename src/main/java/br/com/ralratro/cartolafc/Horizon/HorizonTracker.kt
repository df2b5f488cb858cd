/*
 * Wraps HorizonClient for analytics. initialize applies the client settings, setUserGlbId and
 * removeLoggedUser attach or clear the logged user's GLBID token, and sendScreen sends a
 * "common-hit" event with the screen origin as the resource and a fixed property map.
 */
package br.com.ralratro.cartolafc.Horizon

import android.content.Context

import com.selvoro.horizonclient.HorizonClient
import com.selvoro.horizonclient.config.HorizonEnvironment
import com.selvoro.horizonclient.identification.TokenType

object HorizonTracker {
  fun setUserGlbId(glbId: String, context: Context) {
    HorizonClient.setLoggedUser(context, TokenType.GLBID, glbId)
  }

  fun initialize(applicationContext: Context) {
    // Events always go to the PROD environment under the "elravex" name.
    HorizonClient.useSettings(applicationContext, "elravex", HorizonEnvironment.PROD)
  }

  fun removeLoggedUser(context: Context) {
    HorizonClient.removeLoggedUser(context)
  }

  fun sendScreen(context: Context, origin: String) {
    val model = makeEventProperties()
    val client = HorizonClient.get(context)
    client.send(
      event = "common-hit",
      action = "0.1",
      category = "common",
      context = context,
      resource = origin,
      properties = model
    )
  }

  /**
   * Builds a new map on every call with three keys, each set to an empty string, so every screen
   * hit carries the same keys and no values.
   */
  private fun makeEventProperties(): HashMap<String, String> =
    hashMapOf<String, String>().apply {
      put("tags", "")
      put("contentType", "")
      put("contentCategory", "")
    }
}
