/*
 * Supplies the Cast framework's options: no extra session providers, and a media notification and
 * expanded controller that both open ExpandedCastControlsActivity. The receiver application ID
 * comes from the companion's applicationId.
 */
package tv.com.selvoro.chromecastdeviceservice.implementation

import android.content.Context

import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.MediaIntentReceiver
import com.google.android.gms.cast.framework.media.NotificationOptions

import tv.com.selvoro.globocastsdk.view.castControls.expanded.ExpandedCastControlsActivity

class GoogleCastOptionsProvider : OptionsProvider {
    override fun getAdditionalSessionProviders(context: Context): MutableList<SessionProvider> {
        return ArrayList()
    }

    override fun getCastOptions(context: Context): CastOptions {

        val buttonActions = listOf(
            MediaIntentReceiver.ACTION_STOP_CASTING,
            MediaIntentReceiver.ACTION_REWIND,
            MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK,
            MediaIntentReceiver.ACTION_FORWARD
        )

        // Compact-view indices are derived from positions in buttonActions. TOGGLE_PLAYBACK sits
        // at index 2, so the result is [2]. Entries missing from buttonActions are filtered out,
        // so each index points at a listed button.
        val compatActions = listOf(MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK)

        val builder: NotificationOptions.Builder = NotificationOptions.Builder()
            .setTargetActivityClassName(ExpandedCastControlsActivity::class.java.name)
            .setActions(
                buttonActions,
                compatActions.filter { it in buttonActions }.map { buttonActions.indexOf(it) }.toIntArray()
            )
            .setDisconnectDrawableResId(R.drawable.ic_cast_disconnect)

        val notificationOptions = builder.build()

        val mediaOptions = CastMediaOptions.Builder()
            .setNotificationOptions(notificationOptions)
            .setExpandedControllerActivityClassName(ExpandedCastControlsActivity::class.java.name)
            .build()

        // applicationId is read at call time, so it must be assigned before the framework requests
        // options. Later changes do not alter options already built.
        return CastOptions.Builder()
            .setReceiverApplicationId(applicationId)
            .setCastMediaOptions(mediaOptions)
            .build()
    }

    companion object {
        /**
         * Application ID for custom cast receiver. *
         */
        var applicationId = ""
    }
}
