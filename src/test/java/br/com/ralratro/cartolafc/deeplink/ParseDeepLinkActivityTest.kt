package br.com.ralratro.cartolafc.deeplink

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.selvoro.cartolafc.home.HomeActivity
import com.selvoro.cartolafc.home.deeplink.DeeplinkTarget
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil
import testsupport.trackedPages

/** The app's links: Android hands a cartolafc://deeplink link to the trampoline, which opens the screen the link names. */
@RunWith(RobolectricTestRunner::class)
class ParseDeepLinkActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun aLineUpLinkOpensHomeOnTheLineUpTab() {
        trackedPages()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("cartolafc://deeplink/escalacao")).setPackage(app.packageName)
        val handler = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(ParseDeepLinkActivity::class.java.name, handler.name)

        // the stand-in's signed-in user: the link is followed
        val trampoline = Robolectric.buildActivity(ParseDeepLinkActivity::class.java, link).setup().get()
        var opened: Intent? = null
        runLooperUntil { opened = opened ?: shadowOf(trampoline).nextStartedActivity; opened != null }
        assertEquals(HomeActivity::class.java.name, opened?.component?.className)
        assertEquals(DeeplinkTarget.LINE_UP_TARGET, opened?.getSerializableExtra("TARGET_EXTRA"))
    }
}
