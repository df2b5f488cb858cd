package br.com.ralratro.cartolafc

import analytics4.AppsFlyerTracker
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.AuthImpl
import com.selvoro.cartolafc.room.AppDatabase
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner

/** The start: Android creates the manifest's Application, which starts Koin, builds the database and sets the app-wide holders. */
@RunWith(RobolectricTestRunner::class)
class ElravexApplicationTest {
    @Test
    fun manifestApplicationDoesTheStartWork() {
        val app = ApplicationProvider.getApplicationContext<ElravexApplication_>()
        assertSame(app, ElravexApplication_.getInstance())
        assertSame(app, ElravexApplication.getInstance())
        assertSame(app, KoinContextHandler.get().get<Context>())
        assertTrue(Auth.AuthHolder.instance is AuthImpl)
        assertSame(app, AppsFlyerTracker.applicationContext)
        // the room database is built and served through Koin by the room module
        assertSame(AppDatabase.instance, KoinContextHandler.get().get<AppDatabase>())
    }
}
