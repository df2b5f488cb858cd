// Stand-in for Airship's OpenExternalUrlAction (Airship is not served): opens the value as a URL in the
// system's handler.
package com.urbanairship.actions;

import android.content.Intent;
import android.net.Uri;

import com.urbanairship.UAirship;

public class OpenExternalUrlAction extends Action {

    @Override
    public ActionResult perform(ActionArguments arguments) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(arguments.getValue().getString()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        UAirship.getApplicationContext().startActivity(intent);
        return ActionResult.newEmptyResult();
    }
}
