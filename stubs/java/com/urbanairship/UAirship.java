// Stand-in for Airship's UAirship (Airship is not served): the process-wide instance with its action
// registry. Only the members the app calls.
package com.urbanairship;

import android.content.Context;

import com.urbanairship.actions.ActionRegistry;
import com.urbanairship.analytics.Analytics;
import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.messagecenter.Inbox;
import com.urbanairship.push.NamedUser;

public class UAirship {

    private static UAirship shared;

    private static Context applicationContext;

    private final ActionRegistry actionRegistry = new ActionRegistry();

    private final AirshipChannel channel = new AirshipChannel();

    private final Analytics analytics = new Analytics();

    private final Inbox inbox = new Inbox();

    private final NamedUser namedUser = new NamedUser();

    public static synchronized UAirship shared() {
        if (shared == null) {
            shared = new UAirship();
        }
        return shared;
    }

    /** The application context, kept by the first receiver or push integration call. */
    public static Context getApplicationContext() {
        return applicationContext;
    }

    static void setApplicationContext(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public ActionRegistry getActionRegistry() {
        return actionRegistry;
    }

    public AirshipChannel getChannel() {
        return channel;
    }

    public Analytics getAnalytics() {
        return analytics;
    }

    public Inbox getInbox() {
        return inbox;
    }

    public NamedUser getNamedUser() {
        return namedUser;
    }
}
