/*
 * Defines an Airship deep link action that turns the incoming action value into a URI and hands it
 * to ParseDeepLinkActivity. The value is cleaned of escape characters first, then sent in an
 * Intent that starts a new task and stays out of the recents list.
 */
package br.com.ralratro.cartolafc.airship.config

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import br.com.ralratro.cartolafc.deeplink.ParseDeepLinkActivity
import com.urbanairship.actions.ActionArguments
import com.urbanairship.actions.ActionResult
import com.urbanairship.actions.DeepLinkAction

class DeeplinkAction(val context: Context) : DeepLinkAction() {

    // Strips backslashes and quotes from the action value and opens it in ParseDeepLinkActivity
    override fun perform(arguments: ActionArguments): ActionResult {
        val cleanDeepLink = arguments.value.toString()
                .replace("\\", "")
                .replace("\"", "")

        val intent = Intent(context, ParseDeepLinkActivity::class.java)
        intent.data = Uri.parse(cleanDeepLink)
        Log.d("UrlAction", cleanDeepLink)
        // NEW_TASK is needed because the stored context may not be an Activity, and startActivity
        // from a non-Activity context requires it.
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
        intent.flags = flags
        context.startActivity(intent)
        return ActionResult.newEmptyResult()
    }
}
