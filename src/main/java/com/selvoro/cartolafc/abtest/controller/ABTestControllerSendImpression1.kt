package com.selvoro.cartolafc.abtest.controller

import experiments.ABChosenExperiment
import kotlinx.coroutines.CoroutineScope

// Coroutine body launched by the controller to report an impression for the experiment
internal fun ABTestController.sendImpressionBlock(experiment: ABChosenExperiment): suspend CoroutineScope.() -> Unit =
    { abTest.sendImpression(experiment) }
