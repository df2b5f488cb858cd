/*
 * Forwards deep-link URIs from Urban Airship actions to ParseDeepLinkActivity, and accepts only
 * arguments whose string value parses as a URI.
 */
package br.com.ralratro.cartolafc.commons

import android.content.Intent

import br.com.ralratro.cartolafc.deeplink.ParseDeepLinkActivity

import com.urbanairship.UAirship
import com.urbanairship.actions.Action
import com.urbanairship.actions.ActionArguments
import com.urbanairship.actions.ActionResult
import com.urbanairship.util.UriUtils

class CustomDeepLinkAction : Action() {
    override fun perform(arguments: ActionArguments): ActionResult {
        // The activity is launched only when the situation equals 2; any other situation does
        // nothing, yet still returns an empty result.
        if (2 == arguments.situation) {
            val application = UAirship.getApplicationContext()
            // FLAG_ACTIVITY_NEW_TASK is needed because the intent is started from the application
            // context, not from an activity.
            val intent = Intent(application, ParseDeepLinkActivity::class.java)
                .setData(UriUtils.parse(arguments.value.string))
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            application.startActivity(intent)
        }
        return ActionResult.newEmptyResult()
    }

    override fun acceptsArguments(arguments: ActionArguments): Boolean {
        return UriUtils.parse(arguments.value.string) != null
    }
}
