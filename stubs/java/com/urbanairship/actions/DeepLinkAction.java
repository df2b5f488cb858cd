// Stand-in for Airship's DeepLinkAction (Airship is not served): opens the value as a URI in whatever
// activity handles it.
package com.urbanairship.actions;

import android.content.Intent;
import android.net.Uri;

import com.urbanairship.UAirship;

public class DeepLinkAction extends Action {

    @Override
    public ActionResult perform(ActionArguments arguments) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(arguments.getValue().getString()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setPackage(UAirship.getApplicationContext().getPackageName());
        UAirship.getApplicationContext().startActivity(intent);
        return ActionResult.newEmptyResult();
    }
}
