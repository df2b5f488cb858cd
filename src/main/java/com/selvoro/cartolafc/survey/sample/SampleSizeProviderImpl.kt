/*
 * Supplies a sample size from a SampleSizeSource obtained through Koin, and logs each value it
 * returns.
 */
package com.selvoro.cartolafc.survey.sample

import android.util.Log
import com.selvoro.core.SampleSizeSource
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class SampleSizeProviderImpl : SampleSizeProvider, KoinComponent {

	/**
	 * The source is resolved from Koin on first access, not at construction.
	 */
	private val service: Lazy<SampleSizeSource> = lazy(LazyThreadSafetyMode.NONE) { get<SampleSizeSource>() }

	override fun get(): Float = service.value.sampleSize().also {
		Log.d("survey", "sample size: $it")
	}
}
