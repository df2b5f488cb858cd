/*
 * Defers Tracker lookup to call time: each invoke hands the stored parameters, Tracker class and
 * qualifier to the Koin chain reached from thisInject.
 */
package com.selvoro.cartolafc.onboarding.news.analytics

import com.selvoro.cartolafc.tracker.Tracker

import fl.a_2
import org.koin.core.c_2
import org.koin.core.parameter.ParametersDefinition

internal class TrackerInjectLambda(
    private val thisInject: c_2,
    private val qualifier: a_2?,
    private val parameters: ParametersDefinition?
) : Function0<Tracker> {
    override fun invoke(): Tracker {
        return thisInject.getKoin().a.c().a(
            parameters,
            Tracker::class,
            qualifier
        )
    }
}
