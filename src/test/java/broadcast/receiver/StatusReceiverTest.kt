/*
 * Checks that the manifest registers StatusReceiver: an explicit intent naming the class must
 * resolve to exactly that one receiver. The receiver is then built through its no-argument
 * constructor, as the system builds it, and must take a broadcast without throwing.
 */
package broadcast.receiver

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatusReceiverTest {
    @Test
    fun manifestDeclaresTheReceiverAndItTakesABroadcast() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val intent = Intent().setClassName(context, StatusReceiver::class.java.name)
        val found = context.packageManager.queryBroadcastReceivers(intent, 0)
        assertEquals(listOf(StatusReceiver::class.java.name), found.map { it.activityInfo.name })
        val receiver = Class.forName(found[0].activityInfo.name).getDeclaredConstructor().newInstance() as StatusReceiver
        receiver.onReceive(context, intent)
    }
}
