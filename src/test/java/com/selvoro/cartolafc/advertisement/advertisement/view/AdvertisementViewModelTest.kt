/*
 * Checks that AdvertisementViewModelBuilder merges a shared AdvertisementConfig with per-screen
 * values. Scalar values join the config's dimens as strings, athlete ids become a string list
 * under athleteId in dimensList, and sizes and publisherProviderId pass through unchanged.
 */
package com.selvoro.cartolafc.advertisement.advertisement.view

import com.google.android.gms.ads.AdSize
import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdvertisementViewModelTest {

    private val config = AdvertisementConfig(
        adUnitId = "/unit/friends",
        sizes = listOf(AdSize(320, 50)),
        dimens = mutableMapOf("screen" to "friends"),
        publisherProviderId = "ppid",
        position = null,
        isSticky = true,
    )

    @Test
    fun buildAddsTheScreenValuesToTheConfigTargetingAndLeavesTheConfigAlone() {
        val model = AdvertisementViewModel.AdvertisementViewModelBuilder().apply {
            config = this@AdvertisementViewModelTest.config
            matchId = 7
            clubName = "Clube"
            athleteIds = listOf(1, 2)
        }.build()

        assertEquals(mapOf("screen" to "friends", "matchId" to "7", "clubName" to "Clube"), model.dimens)
        assertEquals(mapOf("athleteId" to listOf("1", "2")), model.dimensList)
        assertEquals(listOf(AdSize(320, 50)), model.sizes)
        // The config's own map still holds only its original entry, so build writes into a copy
        // rather than into the mutable map it was given.
        assertEquals(mapOf("screen" to "friends"), config.dimens)
    }

    @Test
    fun buildWithoutListTargetingGivesNoDimensList() {
        val model = AdvertisementViewModel.AdvertisementViewModelBuilder().apply { config = this@AdvertisementViewModelTest.config }.build()

        // Without athleteIds the list targeting is null rather than an empty map.
        assertNull(model.dimensList)
        assertEquals("ppid", model.publisherProviderId)
    }
}
