/*
 * Runs a foreground media-playback service whose notification mirrors the current cast session. On
 * creation it registers the notification channel on API 26 and later. It then builds a
 * NotificationState and a CastControlsController that point at each other through weak references,
 * while this service holds the strong references in its fields. The controller pushes data into
 * the state; when the state asks for a reload, the service sends itself a start intent, and
 * onStartCommand rebuilds the whole notification from the state's current content and reposts it.
 * dismiss and onDestroy take this chain apart.
 */
package tv.com.selvoro.globocastsdk.view.castControls.background

import setup.ChannelSetup
import notification.ChannelOptions
import notification.NotificationChannels
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.content.pm.ServiceInfo
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import platform.compat.SystemServices
import java.lang.ref.WeakReference
import session.CastSingletons
import tv.com.selvoro.globocastsdk.commons.threading.ThreadDispatcher
import tv.com.selvoro.globocastsdk.view.castControls.CastControlsController
import tv.com.selvoro.globocastsdk.view.castControls.CastControlsDependencies
import tv.com.selvoro.globocastsdk.view.castControls.expanded.ExpandedCastControlsActivity

class BackgroundPlaybackService : Service(), NotificationState.NotificationStateListener {
    private var controller: CastControlsController? = null
    private var notificationState: NotificationState? = null
    /**
     * Sending a start intent to the running service re-enters onStartCommand, which rebuilds the
     * notification. Exceptions from startService are caught and not rethrown.
     */
    override fun reloadNotification() {
        ThreadDispatcher.dispatcher.runOnUI {
            try {
                startService(Intent(this@BackgroundPlaybackService, BackgroundPlaybackService::class.java))
            } catch (e: Throwable) {
                e.message
            }
        }
    }

    override fun getAppPackage(): String = packageName
    override fun dismiss() {
        // Removes the notification while leaving the foreground, then ends the service.
        stopForeground(true)
        stopSelf()
    }

    override fun onCreate() {
        super.onCreate()
        // Notification channels exist only from API 26, and the channel must be registered before
        // anything is posted to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelSetup.prepare()
            val channel: NotificationChannel = BackgroundChannelFactory.create()
            ChannelOptions.configure(channel)
            NotificationChannels.configure(channel)
            ChannelDefaults.configure(channel)
            ChannelAttributes.configure(channel)
            val manager = SystemServices.getNotificationService(this) as NotificationManager?
            manager?.createNotificationChannel(channel)
        }
        val state = NotificationState(this, this)
        this.notificationState = state
        // Controller and state are linked to each other only weakly, so they stay alive through
        // this service's fields alone.
        this.controller = CastControlsController((CastControlsDependencies(
            CastSingletons.sessionManager,
            WeakReference(CastSingletons.castSession)
        )),
            WeakReference(state)
        ).also { state.controllerRef = WeakReference(it) }
        // Starts the first data load, which feeds the state that later asks for the notification.
        this.controller?.loadDataToDisplay()
    }

    override fun onDestroy() {
        controller?.release()
        // Clearing these references stops later callbacks on the state from reaching the destroyed
        // service or its context.
        notificationState?.apply {
            contextRef.clear()
            listenerRef.clear()
        }
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        val state = notificationState ?: return START_NOT_STICKY
        // If any piece is missing (context, listener, content or either RemoteViews), the result
        // is null and no startForeground call is made for this start.
        val notification: Notification? = state.run {
            val context = contextRef.get() ?: return@run null
            if (listenerRef.get() == null) return@run null
            val notificationContent = content ?: return@run null
            val views = buildRemoteViews(R.layout.cast_notification, notificationContent) ?: return@run null
            val bigViews = buildRemoteViews(R.layout.cast_notification_expanded, notificationContent) ?: return@run null
            // Tapping the notification opens the expanded controls screen.
            val contentIntent: PendingIntent = PendingIntent.getActivity(
                context,
                58325,
                Intent(context, ExpandedCastControlsActivity::class.java),
                pendingIntentFlags
            )
            val builder = NotificationCompat.Builder(context, "BackgroundPlaybackService")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                builder.setForegroundServiceBehavior(1)
            }
            builder.setContentIntent(contentIntent)
            builder.setSmallIcon(R.drawable.ic_cast_notification)
            builder.setSubText(notificationContent.text)
            builder.setShowWhen(false)
            builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
            builder.setColorized(true)
            builder.setCustomContentView(views)
            builder.setCustomBigContentView(bigViews)
            builder.setColor(ContextCompat.getColor(context, R.color.cast_notification_color))
            builder.build()
        }
        notification?.also {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Every start reposts under the same id, so it replaces the existing notification
                // instead of adding another. From API 29 the media playback service type is
                // declared.
                ServiceCompat.startForeground(this, 58325, it, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
            } else {
                startForeground(58325, it)
            }
        }
        // Not sticky: if the system kills the process, the service is not recreated with a null
        // intent.
        return START_NOT_STICKY
    }

    /**
     * A started-only service; binding returns no binder.
     */
    override fun onBind(intent: Intent): IBinder? = null

}
