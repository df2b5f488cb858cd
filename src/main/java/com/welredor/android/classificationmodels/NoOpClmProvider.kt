/*
 * Implements both classification-model provider interfaces with flows that each emit one empty
 * result and then complete.
 */
package com.welredor.android.classificationmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class NoOpClmProvider : ClmCohortsProvider, ClmActivationsProvider {
    override fun classificationModelCohorts(): Flow<List<String>> = flow {
        emit(listOf())
    }

    /**
     * Both activation lists are empty, never null.
     */
    override fun classificationModelActivations(): Flow<ClassificationModelActivations> = flow {
        emit(ClassificationModelActivations(gamActivations = listOf(), xandrActivations = listOf()))
    }
}
