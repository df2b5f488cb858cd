/*
 * Sets up Airship push for the app through an Autopilot subclass. The SDK gets its config from
 * createAirshipConfigOptions, which reads keys from string resources. It then calls
 * onAirshipReady, which turns user notifications on once, installs a notification provider, and
 * adds a channel listener. It also registers DeeplinkAction and UrlAction, creates the Android
 * notification channel on API 26 and above, and enables push in AdLabSDK.
 */
package br.com.ralratro.cartolafc.airship.config

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.room.D_2
import br.com.ralratro.cartolafc.R
import com.selvoro.adlabsdk.AdLabSDK
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.Autopilot
import com.urbanairship.UAirship
import com.urbanairship.actions.ActionRegistry
import java.util.ArrayList
import java.util.Arrays
import push.CartolaChannelListener
import push.CartolaNotificationProvider
import push.NotificationChannelFactory

class ElravexAutoPilot : Autopilot() {

    override fun onAirshipReady(airship: UAirship) {
        val context = UAirship.a()

        // Notification Options
        val pushm = airship.h

        // Enable user notifications if they are not enabled yet
        if (!pushm.l.c("com.urbanairship.push.USER_NOTIFICATIONS_ENABLED", false)) {
            // The block runs only while the stored flag is false, so this setup happens at most
            // once per stored state.
            pushm.l.p("com.urbanairship.push.USER_NOTIFICATIONS_ENABLED", true)
            pushm.l.p("com.urbanairship.push.REQUEST_PERMISSION_KEY", true)
            pushm.i(D_2(pushm.w, 2))
            pushm.t()
        }
        // Create a custom notification factory
        val factory = CartolaNotificationProvider(context, airship.d)
        // The provider's fields are set before it is assigned below, so notifications built
        // afterwards already use the app icons, colour and channel string.
        factory.b = R.drawable.ic_notification
        factory.c = R.drawable.ic_logo
        factory.e = context.getString(R.string.channel_mark_push)
        factory.d = ContextCompat.getColor(context, R.color.primary_color)

        pushm.j = factory

        // Listen to uairship channel ID.
        airship.i.n.add(CartolaChannelListener())

        // Set customer Deeplink Event Listener
        val deeplink = airship.c
        // Registering under both names means a payload that uses either "deep_link_action" or "^d"
        // runs DeeplinkAction.
        deeplink.c(ActionRegistry.Entry(DeeplinkAction(context), ArrayList(Arrays.asList("deep_link_action", "^d"))))

        // Set customer Web Event Listener
        val webEvent = airship.c
        webEvent.c(ActionRegistry.Entry(UrlAction(context), ArrayList(Arrays.asList("open_external_url_action", "^u"))))

        // NotificationChannel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // The same string resource serves as both channel id and name, and is also given to
            // the provider and the config options.
            val mchannel = NotificationChannelFactory.create(context.getString(R.string.channel_mark_push), context.getString(R.string.channel_mark_push))

            notificationManager.createNotificationChannel(mchannel)

        }

        val adLab = AdLabSDK.getInstance(context)
        // getInstance can return null, and the safe call then skips enabling push there.
        adLab?.setPushNotificationsEnabled(true)
    }

    override fun createAirshipConfigOptions(context: Context): AirshipConfigOptions {
        val options = AirshipConfigOptions.Builder()

        options.p = true
        options.e = context.getString(R.string.airshipDevAppKey)
        options.f = context.getString(R.string.airshipDevAppSecret)
        options.c = context.getString(R.string.airshipProdAppKey)
        options.d = context.getString(R.string.airshipProdAppSecret)
        options.C = context.getString(R.string.channel_mark_push)
        // The list holds only the wildcard entry "*".
        options.m = Arrays.asList("*")
        options.n = true
        return options.b()
    }
}
