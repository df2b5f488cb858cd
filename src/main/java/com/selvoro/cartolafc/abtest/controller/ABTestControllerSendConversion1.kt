package com.selvoro.cartolafc.abtest.controller

import app.experiments.GloboABChosenExperiment
import kotlinx.coroutines.CoroutineScope

// Coroutine body launched by the controller to report a conversion for the experiment
internal fun ABTestController.sendConversionBlock(experiment: GloboABChosenExperiment): suspend CoroutineScope.() -> Unit =
    { abTest.sendConversion(experiment) }
