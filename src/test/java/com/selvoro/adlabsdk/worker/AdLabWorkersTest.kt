/*
 * Runs the SDK's background workers directly through TestListenableWorkerBuilder, feeding each one
 * the worker data built from a config. DeviceRegisterWorker is pointed at a StandInServer serving
 * a temporary data folder. The config and id loaders get the default address and must ask for a
 * retry, or fail when it is the last attempt.
 */
package com.selvoro.adlabsdk.worker

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import com.selvoro.adlabsdk.AdLabSDK
import com.selvoro.adlabsdk.ConfigData
import com.selvoro.adlabsdk.sharedpref.UserDataPreferences
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class AdLabWorkersTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** The workers build their own preferences while the SDK holds none. */
    @Before
    fun noSdkInstances() {
        // Cleared before each test so a worker cannot reuse objects a previous test left on
        // AdLabSDK.
        AdLabSDK.clientLoader = null
        AdLabSDK.userDataPreferences = null
        AdLabSDK.configDataPreferences = null
        AdLabSDK.clientDataPreferences = null
    }

    private fun config(userApi: String) = ConfigData(JSONObject(
        """{"config":{"sdk":{"senderType":"horizon"},
            "firebase":{"application_id":"1:1:android:1","api_key":"key","project_id":"adlab","storage_bucket":"adlab"},
            "userApi":{"api_address":"$userApi%s","user_path":"device"}}}"""
    )).buildWorkerData()

    /**
     * attempt becomes the run attempt count the worker sees, which is what separates a retry from
     * a failure.
     */
    private inline fun <reified W : ListenableWorker> worker(userApi: String = "http://127.0.0.1:9/", attempt: Int = 0) =
        TestListenableWorkerBuilder.from(context, W::class.java)
            .setInputData(config(userApi)).setRunAttemptCount(attempt).build()

    @Test
    fun deviceRegisterWorkerRegistersAtTheConfiguredAddressAndRecordsIt() {
        val data = Files.createTempDirectory("adlab")
        Files.write(data.resolve("device.json"), "{}".toByteArray())
        // Port 0 lets the server take any free port; url() then gives the address to put into the
        // config.
        val server = StandInServer(0, data)
        try {
            val result = (worker<DeviceRegisterWorker>(server.url()) as DeviceRegisterWorker).doWork()
            // On success the worker hands back its input data as output, so the result must equal
            // a config built from the same address.
            assertEquals(ListenableWorker.Result.success(config(server.url())), result)
            assertEquals(listOf("POST /device -> 200"), server.log)
            assertNotNull(UserDataPreferences(context).deviceRegisterDatetime())
        } finally {
            server.stop()
        }
    }

    @Test
    fun configLoaderWorkerRetriesWithoutConfigAndFailsOnItsLastAttempt() {
        assertEquals(ListenableWorker.Result.retry(), (worker<ConfigLoaderWorker>() as ConfigLoaderWorker).doWork())
        // maxRetryAttempts - 1 is the last attempt the builder allows, where the same missing
        // config turns the retry into a failure.
        assertEquals(ListenableWorker.Result.failure(),
            (worker<ConfigLoaderWorker>(attempt = WorkerBuilder.maxRetryAttempts - 1) as ConfigLoaderWorker).doWork())
    }

    @Test
    fun idLoaderWorkerRetriesWhenTheIdsCannotBeLoaded() {
        assertEquals(ListenableWorker.Result.retry(), (worker<IdLoaderWorker>() as IdLoaderWorker).doWork())
    }
}
