// Stand-in for the part of Airship that takes the tap on its notification (Airship is not served): it
// broadcasts the open, in order, to the app's AirshipReceivers and then, unless one of them reports that it
// handled the open itself, runs the push's actions through the action registry, once for all of them.
package com.urbanairship.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.urbanairship.AirshipReceiver;
import com.urbanairship.UAirship;
import com.urbanairship.actions.Action;
import com.urbanairship.actions.ActionArguments;
import com.urbanairship.actions.ActionRegistry;
import com.urbanairship.actions.ActionValue;

public class NotificationOpenedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getBundleExtra(AirshipReceiver.EXTRA_PUSH_MESSAGE_BUNDLE);
        Bundle push = bundle == null ? new Bundle() : bundle;
        Intent opened = new Intent(AirshipReceiver.ACTION_NOTIFICATION_OPENED)
                .setPackage(context.getPackageName())
                .putExtra(AirshipReceiver.EXTRA_PUSH_MESSAGE_BUNDLE, push);
        context.sendOrderedBroadcast(opened, null, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (getResultCode() != AirshipReceiver.RESULT_OPEN_HANDLED) {
                    runActions(push);
                }
            }
        }, null, 0, null, null);
    }

    private static void runActions(Bundle push) {
        ActionRegistry registry = UAirship.shared().getActionRegistry();
        for (String name : push.keySet()) {
            ActionRegistry.Entry entry = registry.getEntry(name);
            if (entry == null) {
                continue;
            }
            Action action = entry.getDefaultAction();
            ActionArguments arguments = new ActionArguments(Action.SITUATION_PUSH_OPENED,
                    new ActionValue(push.getString(name)));
            if (action.acceptsArguments(arguments)) {
                action.perform(arguments);
            }
        }
    }
}
