/*
 * Wraps the Chrome Custom Tabs service so pages can open in an in-app tab or in an app the user
 * picks. warm binds to Chrome and builds the tab intent. The connection callbacks store the client
 * and session that warm's binding produces, and cool drops them. openIntern needs the intent built
 * by warm; openExternal needs no prior setup.
 */
package com.selvoro.cartolafc.common

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.ContextCompat
import android.widget.Toast

import com.crashlytics.android.Crashlytics
import com.selvoro.cartolafc.coreview.R

open class Browser : CustomTabsServiceConnection() {

    /**
     * Set only while the service is connected; cleared on disconnect or by cool.
     */
    private var customTabsClient: CustomTabsClient? = null
    private var customTabsSession: CustomTabsSession? = null
    private var customTabsIntent: CustomTabsIntent? = null

    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
        this.customTabsClient = client
        // Asks Chrome to preload its browser process so the first launch is faster; 0L means no
        // warmup flags.
        customTabsClient?.warmup(0L)
        // A null callback means navigation events from the tab are not observed.
        customTabsSession = customTabsClient!!.newSession(null)
    }

    override fun onServiceDisconnected(name: ComponentName) {
        customTabsClient = null
        customTabsSession = null
    }

    fun warm(context: Context) {
        // Binding is asynchronous, so the connection callback runs later, not before the builder
        // below.
        CustomTabsClient.bindCustomTabsService(context, CHROME_PACKAGE_NAME, this)

        // The builder takes whatever session is held at this moment. That is null until
        // onCustomTabsServiceConnected has run, and a null session gives a tab not tied to the
        // warmed connection.
        customTabsIntent = CustomTabsIntent.Builder(customTabsSession)
                .setShowTitle(true)
                .enableUrlBarHiding()
                .setCloseButtonIcon(BitmapFactory.decodeResource(context.resources, R.drawable.vector_close))
                .setToolbarColor(ContextCompat.getColor(context, R.color.primary))
                .setStartAnimations(context, R.anim.slide_in_top, R.anim.anim_screen_slide_out_bottom)
                .setExitAnimations(context, R.anim.slide_out_bottom, R.anim.slide_out_top)
                .build()

        // NEW_TASK lets launchUrl start the tab from a non-Activity context such as the
        // application context.
        customTabsIntent?.intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    fun cool(context: Context) {
        // Context.unbindService throws IllegalArgumentException for a connection that is not
        // bound, so warm must have run on a matching context first.
        context.unbindService(this)
        customTabsClient = null
        customTabsSession = null
    }

    fun openIntern(context: Context, uri: Uri) {
        try {
            // If warm was never called the intent is null and nothing opens, with no toast.
            customTabsIntent?.launchUrl(context, uri)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(context, R.string.not_found_activity, Toast.LENGTH_SHORT).show()
            Crashlytics.logException(ex)
        }
    }

    fun openExternal(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Resolving first avoids ActivityNotFoundException when no app handles the URI; when one
        // does, the user chooses among handlers.
        if (intent.resolveActivity(context.packageManager) != null)
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.chooser_title)))
        else
            Toast.makeText(context, R.string.not_found_activity, Toast.LENGTH_SHORT).show()
    }

    companion object {

        private const val CHROME_PACKAGE_NAME = "com.android.chrome"
    }
}
