package br.com.ralratro.cartolafc.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A link in the scheme DeeplinkResolver accepts (cartolafc://deeplink) reaches the deep-link trampoline through the manifest. */
@RunWith(RobolectricTestRunner::class)
class ParseDeepLinkActivityTest {

    @Test
    fun aCartolafcLinkOpensTheTrampoline() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("cartolafc://deeplink/ligas")).setPackage(context.packageName)

        assertEquals(ParseDeepLinkActivity::class.java.name, context.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
    }
}
