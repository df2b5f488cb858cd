/*
 * Each call builds a new scheduler backed by its own single-thread executor from
 * EngineThreadFactory.
 */
package com.welredor.android.rhinoengine

import io.reactivex.Scheduler
import io.reactivex.internal.schedulers.ExecutorScheduler
import java.util.concurrent.Executors

internal object RhinoEngineFactoryScheduler :
    () -> Scheduler by { ExecutorScheduler(Executors.newSingleThreadExecutor(EngineThreadFactory()), false) }
