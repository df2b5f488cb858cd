/*
 * Tests the banner SDK under Robolectric. The first test checks that init builds a Koin container
 * that binds LgpdDataSource to LGPDBannerRepositoryImpl and gives an LGPDViewModel that counts the
 * banner as accepted once a proceed-click date is stored. The second builds the repository with a
 * fake LgpdRepository. It checks that, with no click stored, the fetched banner is returned, and
 * that after a click the stored copy is returned instead.
 */
package com.selvoro.nativesdk

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.data.lgpd.LgpdDataSource
import app.lgpd.LgpdRepository
import com.selvoro.nativesdk.core.di.LGPDBannerSDK
import com.selvoro.nativesdk.data.LGPDBannerRepositoryImpl
import com.selvoro.nativesdk.data.entity.LGPDResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LGPDBannerSDKTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * This is the same file the code under test reads, named from the package name plus a suffix;
     * writing the click date here is what flips its answers.
     */
    private val prefs = context.getSharedPreferences(context.packageName + "GLOBOCOM_NATIVE_LGPD", Context.MODE_PRIVATE)

    @Test
    fun initBuildsTheBannerKoinWhoseViewModelReadsTheProceedClick() {
        LGPDBannerSDK.init(context)
        val koin = LGPDBannerSDK.get().koin
        assertTrue(koin.get<LgpdDataSource>() is LGPDBannerRepositoryImpl)

        val viewModel = koin.get<LGPDViewModel>()
        assertFalse(viewModel.isLgpdAccepted())
        prefs.edit().putString("GLOBOCOM_NATIVE_PROCEED_CLICK_DATE", "01/02/2024").commit()
        assertTrue(viewModel.isLgpdAccepted())
    }

    @Test
    fun theFetchedBannerIsStoredAndServedFromTheStoreAfterAProceedClickToday() {
        var answer = LGPDResponse("text", "link", "http://127.0.0.1/privacy", 3f)
        // Holds the first banner, because answer is reassigned below.
        val fetched = answer
        val repository = LGPDBannerRepositoryImpl(context, object : LgpdRepository {
            override suspend fun fetchLgpd(): LGPDResponse = answer
        })

        // No proceed click: the banner is fetched, stored and returned
        assertEquals(fetched, runBlocking { repository.fetchLgpdResponse() })

        // Clicked today: the stored banner is returned, not a new fetch
        prefs.edit().putString("GLOBOCOM_NATIVE_PROCEED_CLICK_DATE", "01/02/2024").commit()
        answer = LGPDResponse("other", "link", "http://127.0.0.1/privacy", 4f)
        assertEquals(fetched, runBlocking { repository.fetchLgpdResponse() })
    }
}
