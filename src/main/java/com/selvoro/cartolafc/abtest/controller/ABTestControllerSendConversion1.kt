package com.selvoro.cartolafc.abtest.controller

import experiments.ABChosenExperiment
import kotlinx.coroutines.CoroutineScope

// Coroutine body launched by the controller to report a conversion for the experiment
internal fun ABTestController.sendConversionBlock(experiment: ABChosenExperiment): suspend CoroutineScope.() -> Unit =
    { abTest.sendConversion(experiment) }
