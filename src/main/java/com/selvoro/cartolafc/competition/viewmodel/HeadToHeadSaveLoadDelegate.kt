/*
 * Adapts a head-to-head repository for a view model by running each repository call inside the
 * shared ExecutableScope, which by default is built on the IO dispatcher. The two reads turn the
 * repository's LiveData of Result into LiveData of a nullable entity. Save and delete pass a flag
 * to the repository that picks local or remote storage and return its answer, and leave passes the
 * entity straight through.
 */
package com.selvoro.cartolafc.competition.viewmodel

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import com.github.kittinunf.result.Result
import com.selvoro.cartolafc.repository.HeadToHeadRepository
import com.selvoro.core.ExecutableScope
import com.selvoro.core.NotFoundException
import com.selvoro.domain.HeadToHeadDetailsEntity
import com.selvoro.domain.HeadToHeadEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class HeadToHeadSaveLoadDelegate constructor(
    val headToHeadRepository: HeadToHeadRepository,
    private val scope: ExecutableScope = ExecutableScope(Dispatchers.IO)
) : HeadToHeadSaveLoadInterface, CoroutineScope by scope {

    override suspend fun getById(id: Int, localOnly: Boolean): LiveData<HeadToHeadEntity?> =
        scope.execute {
            // The mapping runs on each emission of the repository LiveData while the result is
            // observed, not when getById returns.
            Transformations.map(headToHeadRepository.getById(id, localOnly)) { result ->
                return@map when (result) {
                    is Result.Success -> result.value
                    is Result.Failure -> when {
                        // A confrontation not yet created (id 0) starts from an empty entity
                        result.error is NotFoundException
                                && id == 0 -> HeadToHeadEntity(0, 0, "", 0, teams = emptyMap())
                        else -> null
                    }
                }
            }
        }

    override suspend fun getDetailsById(id: Int, localOnly: Boolean): LiveData<HeadToHeadDetailsEntity?> =
        scope.execute {
            // Every failure becomes null whatever its error, so observers cannot tell a missing
            // record from a failed load.
            Transformations.map(
                headToHeadRepository.getDetailsByIdLv(id, localOnly)
            ) { result ->
                return@map when (result) {
                    is Result.Success -> result.value
                    is Result.Failure -> null
                }
            }
        }

    override suspend fun saveChangesLocally(entity: HeadToHeadEntity): Boolean =
        scope.execute {
            // Passing true selects the local save, and saveChangesRemotely passes false.
            headToHeadRepository.saveConfrontation(entity, true)
        }

    override suspend fun saveChangesRemotely(entity: HeadToHeadEntity): Boolean =
        scope.execute {
            headToHeadRepository.saveConfrontation(entity, false)
        }

    override suspend fun deleteLocally(entity: HeadToHeadEntity) {
        // Unlike deleteRemotely, this drops whatever the repository call returns and yields Unit.
        scope.execute {
            headToHeadRepository.deleteConfrontation(entity, true)
        }
    }

    override suspend fun deleteRemotely(entity: HeadToHeadEntity): Boolean =
        scope.execute {
            headToHeadRepository.deleteConfrontation(entity, false)
        }

    override suspend fun leave(entity: HeadToHeadEntity): Boolean =
        scope.execute {
            headToHeadRepository.leaveConfrontation(entity)
        }
}
