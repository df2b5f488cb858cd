/*
 * Overrides Airship's open-external-URL action so that the cleaned value opens through a generic
 * ACTION_VIEW intent in a new task.
 */
package br.com.ralratro.cartolafc.airship.config

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.urbanairship.actions.ActionArguments
import com.urbanairship.actions.ActionResult
import com.urbanairship.actions.OpenExternalUrlAction

class UrlAction(val context: Context) : OpenExternalUrlAction() {

    override fun perform(args: ActionArguments): ActionResult {
        val cleanUrl = args.value.toString()
                .replace("\\", "")
                .replace("\"", "")

        Log.d("UrlAction", cleanUrl)

        // ACTION_VIEW lets the system choose any app that can handle the URL's scheme.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(cleanUrl))
        // NEW_TASK lets this start from a non-Activity context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
        context.startActivity(intent)
        return ActionResult.newEmptyResult()
    }
}
