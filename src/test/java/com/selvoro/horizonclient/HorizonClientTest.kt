/*
 * Drives the tracker against a local HTTP server that answers from a data folder. The sender's
 * target URL is set through a system property before the tracker starts. Each test initializes the
 * tracker, sends a screen hit and polls the client's SQLite file: a row appears, is posted, and is
 * removed once the server answers 200. A 404 leaves the row stored until a later post succeeds,
 * and changing the tenant in the settings changes the path of later posts. Each test restores the
 * shared address in finally and stops its own server.
 */
package com.selvoro.horizonclient

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import br.com.ralratro.cartolafc.Horizon.HorizonTracker
import com.selvoro.horizonclient.config.HorizonEnvironment
import java.nio.file.Files
import java.nio.file.Paths
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sender.HorizonInternalEventSender
import stubs.server.StandInServer
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil

/** Track an event: a screen hit is stored in the client's own database, then the event bus sends it to the collection server. */
@RunWith(RobolectricTestRunner::class)
class HorizonClientTest {
    @Test
    fun aTrackedScreenIsStoredThenSent() {
        // Port 0, so the address is read back from url() rather than fixed.
        val server = StandInServer(0, Paths.get("stubs/data"))
        // Set before initialize and the first hit, so the posts go to this server.
        System.setProperty(HorizonInternalEventSender.TRACK_URL, server.url() + "horizon")
        try {
            val context = ApplicationProvider.getApplicationContext<Context>()
            HorizonTracker.initialize(context)
            HorizonTracker.sendScreen(context, "#!/home")

            // The hit is stored first: the count reaches 1 before the send empties it.
            runLooperUntil { storedEvents(context) == 1 }
            assertEquals(1, storedEvents(context))
            // Waits for both the request and the row's removal, because the delete can come after
            // the logged response.
            runLooperUntil { server.log.isNotEmpty() && storedEvents(context) == 0 }
            assertEquals(listOf("POST /horizon/event/elravex -> 200"), server.log)
            assertEquals(0, storedEvents(context))
        } finally {
            // Points the sender back at the shared address for later tests, even when an assertion
            // above failed.
            pointAtSharedStandIn()
            server.stop()
        }
    }

    @Test
    fun eventsTheServerRefusesStayStoredAndGoOnALaterTick() {
        // An empty temporary folder, so the server has no answer for the event path and replies
        // 404.
        val data = Files.createTempDirectory("horizon")
        val server = StandInServer(0, data)
        System.setProperty(HorizonInternalEventSender.TRACK_URL, server.url() + "horizon")
        try {
            val context = ApplicationProvider.getApplicationContext<Context>()
            HorizonTracker.initialize(context)
            HorizonTracker.sendScreen(context, "#!/home")

            // A refused post leaves the row stored.
            runLooperUntil { server.log.isNotEmpty() && storedEvents(context) == 1 }
            assertEquals("POST /horizon/event/elravex -> 404", server.log.first())
            assertEquals(1, storedEvents(context))

            // Writing the file gives the path a body, so the next post gets 200 and the row is
            // deleted. No new hit is sent, so that post comes from the stored row.
            Files.createDirectories(data.resolve("horizon/event"))
            Files.write(data.resolve("horizon/event/elravex.json"), "{}".toByteArray())
            // Waits on the last log entry, because more 404 retries can be logged before the file
            // exists.
            runLooperUntil { server.log.last().endsWith("200") && storedEvents(context) == 0 }
            assertEquals("POST /horizon/event/elravex -> 200", server.log.last())
            assertEquals(0, storedEvents(context))
        } finally {
            pointAtSharedStandIn()
            server.stop()
        }
    }

    @Test
    fun eventsGoUnderTheTenantThatUseSettingsGaveLast() {
        val server = StandInServer(0, Paths.get("stubs/data"))
        System.setProperty(HorizonInternalEventSender.TRACK_URL, server.url() + "horizon")
        try {
            val context = ApplicationProvider.getApplicationContext<Context>()
            HorizonTracker.initialize(context)
            HorizonTracker.sendScreen(context, "#!/home")
            runLooperUntil { server.log.isNotEmpty() && storedEvents(context) == 0 }

            // Switches the tenant. The next hit posts under event/adinsights, which has no file in
            // this data folder, hence the 404.
            HorizonClient.useSettings(context, "adinsights", HorizonEnvironment.PROD)
            HorizonTracker.sendScreen(context, "#!/home")
            runLooperUntil { server.log.size > 1 }
            // take(2) ignores any later posts of the refused event.
            assertEquals(listOf("POST /horizon/event/elravex -> 200", "POST /horizon/event/adinsights -> 404"), server.log.take(2))
        } finally {
            pointAtSharedStandIn()
            server.stop()
        }
    }

    /**
     * Returns -1 while the database file does not exist or the query fails, e.g. before the table
     * is created. Waits on 0 or 1 therefore don't end on a missing database.
     */
    private fun storedEvents(context: Context): Int {
        val path = context.getDatabasePath("horizon-events")
        if (!path.exists()) return -1
        // Opened read-only and closed by use on each poll.
        return SQLiteDatabase.openDatabase(path.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            runCatching { db.rawQuery("SELECT count(*) FROM events_table", null).use { it.moveToFirst(); it.getInt(0) } }.getOrDefault(-1)
        }
    }
}
