/*
 * Supplies a float through get() by reading the injected AppInfoProvider's density and logging it
 * under the survey tag.
 */
package com.selvoro.cartolafc.survey.domain.sample

import android.util.Log
import com.selvoro.core.AppInfoProvider
import org.koin.core.KoinComponent
import org.koin.core.inject

class SampleSizeProviderImpl : SampleRateProvider, KoinComponent {
    /**
     * Koin resolves this lazily on first access, not at construction.
     */
    private val sampleSize: AppInfoProvider by inject()

    override fun get(): Float {
        val result = sampleSize.density
        Log.d("survey", "sample size: $result")

        return result
    }
}
