package com.selvoro.cartolafc.abtest.controller

import app.experiments.GloboABChosenExperiment
import kotlinx.coroutines.CoroutineScope

// Coroutine body launched by the controller to report an impression for the experiment
internal fun ABTestController.sendImpressionBlock(experiment: GloboABChosenExperiment): suspend CoroutineScope.() -> Unit =
    { abTest.sendImpression(experiment) }
