package com.selvoro.globovendassdk.infrastructure

import androidx.test.core.app.ApplicationProvider
import com.selvoro.globovendassdk.GloboVendingSdk
import com.selvoro.globovendassdk.presenter.coliving.CoLivingViewModel
import com.selvoro.globovendassdk.presenter.coliving.DebounceViewModel
import com.selvoro.globovendassdk.presenter.viewmodel.FormViewModel
import com.selvoro.globovendassdk.presenter.viewmodel.SubscriptionPurchaseViewModel
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The SDK's start loads the modules that CreateInjectComponentsFunction lists into the SDK's own
 * container, where the purchase and co-living screens' view models find everything they take.
 */
@RunWith(RobolectricTestRunner::class)
class CreateInjectComponentsFunctionTest {

    @Test
    fun sdkInitializeLoadsTheModulesTheScreensViewModelsResolveFrom() {
        GloboVendingSdk.sdkInitialize(ApplicationProvider.getApplicationContext())
        val koin = KoinInstance.koin()

        assertNotNull(koin.get<SubscriptionPurchaseViewModel>())
        assertNotNull(koin.get<FormViewModel>())
        assertNotNull(koin.get<CoLivingViewModel>())
        assertNotNull(koin.get<DebounceViewModel>())
    }
}
